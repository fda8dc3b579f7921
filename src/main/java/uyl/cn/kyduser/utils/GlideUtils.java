/*
 * Loads chat images with Glide in two steps, so the ImageView is resized before the picture
 * appears. Each method first loads the URL into a SimpleTarget, which receives the decoded
 * Drawable. It then measures the bitmap with BitmapUtil.getImageSize and writes that width and
 * height into the view's RelativeLayout.LayoutParams before showing the same Drawable. All three
 * use options that show the default_img_failed mipmap as both placeholder and error image. They
 * differ in what they report back: nothing, an action once the image is ready, or the change in
 * view height.
 */
package uyl.cn.kyduser.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import chat.utils.BitmapUtil;
import chat.utils.ImageSize;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import uyl.cn.kyduser.Interface.IAction;
import uyl.cn.kyduser.Interface.IActionWithParam;
import uyl.cn.kyduser.R;

public class GlideUtils {


    /**
     * 图片载入成功宽度等比高度，如果载入错误使用默认
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadChatImage(Context mContext, String url, ImageView imageView){
        // Placeholder and error share one drawable, and the same options are applied again for the
        // second load into the view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed);

        //先加载图片的Bitmap，更改imageview宽高确保不变形，然后再显示图片
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            // Glide calls this on the main thread once the image is decoded; a SimpleTarget built
            // without a size asks for the image at its original size.
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Requires a BitmapDrawable or a GifDrawable; any other Drawable type makes this cast throw
                // ClassCastException.
                ImageSize info = BitmapUtil.getImageSize(resource instanceof GifDrawable
                        ? ((GifDrawable)resource).getFirstFrame()
                        : ((BitmapDrawable)resource).getBitmap());
                // The view must sit in a RelativeLayout; any other layout params type makes this
                // cast throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                layoutParams.width = info.getWidth();
                layoutParams.height = info.getHeight();
                imageView.setLayoutParams(layoutParams);
                // Loads the already decoded Drawable rather than the URL again, so the view shows
                // the image without a second fetch.
                Glide.with(mContext).load(resource).apply(options).into(imageView);
            }
        });
    }

    /**
     * 图片载入成功宽度等比高度，如果载入错误使用默认
     * 载入成功后回调
     * @param mContext
     * @param url
     * @param imageView
     */
    public static void loadChatImageWithAction(Context mContext, String url, ImageView imageView, IAction action){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed);

        //先加载图片的Bitmap，更改imageview宽高确保不变形，然后再显示图片
        Glide.with(mContext).load(url)
                .listener(new RequestListener<Drawable>() {
                    // Returning false from either listener method lets Glide go on with its normal
                    // handling and hand the result to the target below.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The action runs when the image is ready, before the target below resizes
                        // the view; it is not called when loading fails.
                        if (action != null)
                            action.onNext();
                        return false;
                    }
                })
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Unlike loadChatImage, only BitmapDrawable is handled here, so a GIF result makes
                // this cast throw ClassCastException.
                ImageSize info = BitmapUtil.getImageSize(((BitmapDrawable)resource).getBitmap());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                layoutParams.width = info.getWidth();
                layoutParams.height = info.getHeight();
                imageView.setLayoutParams(layoutParams);
                Glide.with(mContext).load(resource).apply(options).into(imageView);
            }
        });
    }

    /**
     * 图片载入成功等比宽高度
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadChatImageWithComplete(Context context, String url, ImageView imageView, IActionWithParam<Integer> complete){
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_img_failed)
                .error(R.mipmap.default_img_failed);

        //先加载图片的Bitmap，更改imageview宽高确保不变形，然后再显示图片
        Glide.with(context).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ImageSize info = BitmapUtil.getImageSize(((BitmapDrawable)resource).getBitmap());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                // Keeps the old height so the callback can report the change: 200 before and 350
                // after reports 150. If the old height was WRAP_CONTENT (-2), the reported value
                // is the new height plus 2. A null callback is skipped.
                int marginHeight = layoutParams.height;
                layoutParams.width = info.getWidth();
                layoutParams.height = info.getHeight();
                imageView.setLayoutParams(layoutParams);
                // Sets the Drawable directly instead of loading it again, so the placeholder and
                // error options do not apply to this step.
                imageView.setImageDrawable(resource);

                if (complete != null)
                    complete.callback(layoutParams.height - marginHeight);
            }
        });
    }

}
