// Stand-in for Album (com.yanzhenjie.album): a single-image choice. The settings are kept; start()
// has no album screen to open, so it reports the choice cancelled.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.Action;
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
        if (onCancel != null) onCancel.onAction("no album here");
    }
}
