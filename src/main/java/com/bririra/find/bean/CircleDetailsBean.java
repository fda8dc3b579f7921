package com.bririra.find.bean;

import java.util.List;

/**
 * A post (or, for categories 2 and 3, an article) with its author, media and threaded comments;
 * user_details is the signed-in viewer, who becomes the author of the comments they add.
 */
public class CircleDetailsBean {
    public String id;
    public String name;
    public String area_name;
    public long caretetime;
    public int comment_count;
    public List<CommentListBean> comment_list;
    public UserInfoBean user_info;
    public UserDetailsBean user_details;
    public List<ImagesBean> images;
    public ShareUrlBean share_url;
    public CoverImageBean cover_image;
    public int like_num;
    public int u_is_like;
    /** Article body (html) and its view count, shown by ArticalActivity. */
    public String content;
    public int look_num;

    public static class UserInfoBean {
        public String headUrl;
        public String name;
    }

    public static class UserDetailsBean {
        public String id;
        public String headimg;
        public String name;
    }

    /** file_type 1 is an image; any other a video with its thumbnail. */
    public static class ImagesBean {
        public int file_type;
        public String url;
        public String thumbnail_url;
    }

    public static class ShareUrlBean {
        public String tinyurl;
    }

    public static class CoverImageBean {
        public String url;
    }
}
