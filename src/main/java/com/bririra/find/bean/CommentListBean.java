package com.bririra.find.bean;

import java.util.List;

/** A comment; a top-level one carries its replies in comment_list. createtime is in seconds. */
public class CommentListBean {
    public String id;
    public UserInfoBean user_info;
    public long createtime;
    public String content;
    public List<CommentListBean> comment_list;

    public static class UserInfoBean {
        public String id;
        public String headimg;
        public String name;
        public int user;
    }
}
