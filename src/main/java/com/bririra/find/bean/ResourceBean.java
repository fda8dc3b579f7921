package com.bririra.find.bean;

/** A banner page: type 1 an image, 2 a video with its thumbnail. */
public class ResourceBean {
    private final int type;
    private final String url;
    private final String imgeThumble;

    public ResourceBean(int type, String url, String imgeThumble) {
        this.type = type;
        this.url = url;
        this.imgeThumble = imgeThumble;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImgeThumble() {
        return imgeThumble;
    }
}
