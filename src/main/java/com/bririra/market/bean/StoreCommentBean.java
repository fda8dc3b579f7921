package com.bririra.market.bean;

import java.util.List;

/** One comment on a store (store/storeEvaluate); star is a whole number "1" to "5". */
public class StoreCommentBean {
    public String u_headimg;
    public String u_name;
    public String star;
    public String comment;
    public List<String> images;
    public List<String> tab;
    public ReplyBean comment_reply;

    public static class ReplyBean {
        public String comment;
    }
}
