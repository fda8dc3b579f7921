/*
 * Holds one image as either a LocalMedia pick or a URL string. Each constructor fills only one of
 * them, and ImageCommonAdapter checks localMedia first.
 */
package uyl.cn.kyduser.activity.paotui.adapter;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

/**
 * 图片通用类
 */
public class ImageCommonBean implements Serializable {
    private LocalMedia localMedia;
    /**
     * The URL can be replaced later through setImageURL, while localMedia is fixed at
     * construction.
     */
    private String imageURL;

    public ImageCommonBean(String imageURL) {
        this.imageURL = imageURL;
    }

    public ImageCommonBean(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

}
