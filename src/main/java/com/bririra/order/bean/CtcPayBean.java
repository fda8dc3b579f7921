/*
 * Integer values from JSON: S, P and Y by annotation, payalipay, paywx and payxx by field name.
 */
package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

public class CtcPayBean {

    @SerializedName("S")
    public int s;
    @SerializedName("P")
    public int p;

    public int payalipay;

    public int paywx;

    @SerializedName("Y")
    public int y;

    public int payxx;
}
