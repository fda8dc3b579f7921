package chat.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user why the voice recorder failed: 1000 the microphone is refused, 1003 the recording
 * could not be written.
 */
public class HandleResponseCode {
    public static void onHandle(Context context, int code, boolean longToast) {
        String text = code == 1000 ? "录音失败，请检查麦克风权限" : "录音失败，请重试";
        Toast.makeText(context, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
