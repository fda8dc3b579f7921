package com.bririra.commondata;

import android.os.Environment;

/**
 * Where the app keeps its files.
 */
public final class Constants {
    private Constants() {
    }

    /** Absolute: the folder for cached images. */
    public static final String IMAGE_CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/kyduser/image";

    /** Under external storage: where a downloaded voice clip is saved. */
    public static final String VOICE_CACHE_DIR = "/kyduser/voice";
}
