/*
 * Glide bitmap transformation that center-crops an image to the requested size and then redraws it
 * with rounded corners. transform runs the crop first, then roundCrop paints the cropped bitmap
 * through a shader into a same-sized ARGB_8888 bitmap shaped as a rounded rectangle. The corner
 * radius is fixed in pixels when the object is built and is reused for every image it transforms.
 */
package uyl.cn.kyduser.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    /**
     * Uses a corner radius of 4 dp.
     */
    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    /**
     * Converts dp to pixels with the system display density; for example, density 3.0 and the
     * default 4 dp give a radius of 12 px.
     */
    public GlideRoundTransform(Context context, int dp) {
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    /**
     * Returns null when given null.
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a bitmap of the cropped size from Glide's pool when the pool supplies one, and
        // otherwise allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rect spans exactly the source bounds, so the shader maps source pixels one to one
        // and only the corners are cut away; anti-aliasing smooths the curved edges.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    /**
     * Builds the id from the class name plus the radius rounded to whole pixels, so a 12.0 px
     * radius appends 12.
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
