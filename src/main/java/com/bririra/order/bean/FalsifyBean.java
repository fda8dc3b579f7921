/*
 * Gson maps keys M, S, T and P by annotation; paywx and payalipay land in enableWxPay and
 * enableAliPay, while cancel_id maps by its own name. P wraps a PRICE string.
 */
package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

public class FalsifyBean {

    @SerializedName("M")
    public String m;
    @SerializedName("S")
    public int s;

    @SerializedName("T")
    public int t;
    @SerializedName("P")
    public PBean p;


    public String cancel_id;

    @SerializedName("paywx")
    public int enableWxPay;

    @SerializedName("payalipay")
    public int enableAliPay;


    public static class PBean {

        @SerializedName("PRICE")
        public String pRICE;
    }
}
