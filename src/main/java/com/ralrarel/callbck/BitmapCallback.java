/*
 * Callback for Bitmap results with empty hooks. The constructor arguments are ignored and
 * convertResponse returns null, so onSuccess receives null unless a subclass overrides it.
 */
package com.ralrarel.callbck;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class BitmapCallback implements Callback<Bitmap> {

    public BitmapCallback() {
    }

    public BitmapCallback(int maxWidth, int maxHeight) {
    }

    public BitmapCallback(int maxWidth, int maxHeight, Bitmap.Config decodeConfig, ImageView.ScaleType scaleType) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public Bitmap convertResponse(String json) throws Throwable {
        return null;
    }
}
