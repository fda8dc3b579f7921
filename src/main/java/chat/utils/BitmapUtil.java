package chat.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Sizes chat images: the longer side becomes 150dp and the other follows the picture's ratio.
 */
public class BitmapUtil {
    public static ImageSize getImageSize(Bitmap bitmap) {
        float max = 150 * Resources.getSystem().getDisplayMetrics().density;
        int w = Math.max(1, bitmap.getWidth());
        int h = Math.max(1, bitmap.getHeight());
        float scale = max / Math.max(w, h);
        return new ImageSize(Math.round(w * scale), Math.round(h * scale));
    }
}
