package chat.utils;

import android.content.Context;

/**
 * Resource ids looked up by name.
 */
public class IdHelper {
    public static int getStyle(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
