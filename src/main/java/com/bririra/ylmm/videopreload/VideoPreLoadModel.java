package com.bririra.ylmm.videopreload;

/**
 * A media url to play through the app's cache proxy. The size of its head to fetch ahead is not
 * used: the proxy here passes urls through and caches nothing.
 */
public class VideoPreLoadModel {
    final String url;

    public VideoPreLoadModel(int preloadBytes, String url) {
        this.url = url;
    }
}
