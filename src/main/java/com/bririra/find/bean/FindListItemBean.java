package com.bririra.find.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the feed: category 1 a post, 2 a headline (class 1 government, else life), 3 a sight;
 * circle_type 2 marks a video post. showDelte is the local delete overlay of "my posts".
 */
public class FindListItemBean {
    public String id;
    public int category_id;
    public String name;
    public UserInfoBean user_info;
    public CoverImageBean cover_image;
    public int like_num;
    public int u_is_like;
    public int circle_type;
    @SerializedName("class")
    public int classX;
    private transient boolean showDelte;

    public boolean isShowDelte() {
        return showDelte;
    }

    public void setShowDelte(boolean showDelte) {
        this.showDelte = showDelte;
    }

    public static class UserInfoBean {
        public String name;
        public String headUrl;
    }

    public static class CoverImageBean {
        public int with;
        public int height;
        @SerializedName("url")
        public String urlX;
    }
}
