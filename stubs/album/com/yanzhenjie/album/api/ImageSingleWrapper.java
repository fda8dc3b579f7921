// Stand-in for Album (com.yanzhenjie.album): a single-image choice. start() opens the album screen (AlbumActivity) with
// the column count; the camera and widget settings are kept, the plain screen has no camera cell or theme.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public final class ImageSingleWrapper {
    private final Context context;
    private int columnCount = 2;
    private boolean camera = true;
    private Widget widget;
    private Action<ArrayList<AlbumFile>> onResult;
    private Action<String> onCancel;

    ImageSingleWrapper(Context context) {
        this.context = context;
    }

    public ImageSingleWrapper columnCount(int count) {
        columnCount = count;
        return this;
    }

    public ImageSingleWrapper camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public ImageSingleWrapper widget(Widget widget) {
        this.widget = widget;
        return this;
    }

    public ImageSingleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        onResult = result;
        return this;
    }

    public ImageSingleWrapper onCancel(Action<String> cancel) {
        onCancel = cancel;
        return this;
    }

    public void start() {
        AlbumActivity.onResult = onResult;
        AlbumActivity.onCancel = onCancel;
        AlbumActivity.columnCount = columnCount;
        context.startActivity(new Intent(context, AlbumActivity.class));
    }
}
