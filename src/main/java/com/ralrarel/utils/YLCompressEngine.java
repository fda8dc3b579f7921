package com.ralrarel.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * PictureSelector's compression through Luban: images larger than ignoreBy KB are compressed, a
 * failed one is passed on as it was.
 */
public class YLCompressEngine implements CompressFileEngine {
    private final int ignoreBy;

    public YLCompressEngine() {
        this(100);
    }

    public YLCompressEngine(int ignoreBy) {
        this.ignoreBy = ignoreBy;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.with(context).load(source).ignoreBy(ignoreBy).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (call != null) call.onCallback(source, compressFile.getAbsolutePath());
            }

            @Override
            public void onError(String source, Throwable e) {
                if (call != null) call.onCallback(source, null);
            }
        }).launch();
    }
}
