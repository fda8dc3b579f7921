package com.bririra.ylmm.videopreload;

import com.blankj.utilcode.util.Utils;
import com.ralrarel.base.BaseApplication;

/**
 * Hands out the url a player uses for a chat audio or video: the one of the app's cache proxy
 * (BaseApplication.getProxy).
 */
public class VideoProxyHelper {
    private static final VideoProxyHelper INSTANCE = new VideoProxyHelper();

    public static VideoProxyHelper getInstance() {
        return INSTANCE;
    }

    public String getProxyUrl(VideoPreLoadModel model) {
        return BaseApplication.getProxy(Utils.getApp()).getProxyUrl(model.url);
    }
}
