/*
 * Gson maps keys T, S, M and P onto fields, with key F landing in start; P holds a TAPS list of
 * DriverRatingBean.StaraBean entries.
 */
package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentReceiveBean {

    @SerializedName("T")
    public int t;
    @SerializedName("S")
    public int s;
    @SerializedName("M")
    public String m;
    @SerializedName("P")
    public CommentReceiveBean.PBean p;

    @SerializedName("F")
    public int start;

    public static class PBean {
        @SerializedName("TAPS")
        public List<DriverRatingBean.StaraBean>  tAPS;
    }
}
