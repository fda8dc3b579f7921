// Stand-in for Album (com.yanzhenjie.album): the image choice Album.image gives.
package com.yanzhenjie.album.api;

import android.content.Context;

public final class ImageChoice {
    private final Context context;

    public ImageChoice(Context context) {
        this.context = context;
    }

    public ImageSingleWrapper singleChoice() {
        return new ImageSingleWrapper(context);
    }
}
