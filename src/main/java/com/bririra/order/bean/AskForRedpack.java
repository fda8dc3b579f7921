/*
 * Gson maps the single-letter JSON keys H, M, P and S onto these fields; P nests an object holding
 * the PRICE string.
 */
package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

public class AskForRedpack {
    @SerializedName("H")
    public int h;

    @SerializedName("M")
    public String m;
    @SerializedName("P")
    public PBean p;
    @SerializedName("S")
    public int s;

    public static class PBean {
        @SerializedName("PRICE")
        public String pRICE;
    }
}
