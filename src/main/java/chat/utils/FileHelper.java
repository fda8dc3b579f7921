package chat.utils;

import android.os.Environment;

/**
 * Storage checks of the voice recorder.
 */
public class FileHelper {
    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
