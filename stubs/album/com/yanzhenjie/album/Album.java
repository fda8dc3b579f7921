// Stand-in for Album (com.yanzhenjie.album; the real 2.1.3 is built on android.support and its
// screens can't run here): the members the app calls. A choice opens a plain album screen of the
// device's pictures (AlbumActivity).
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.ImageChoice;

public final class Album {
    private static AlbumConfig config;

    private Album() {
    }

    public static void initialize(AlbumConfig albumConfig) {
        config = albumConfig;
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }
}
