/*
 * Gson maps keys M, S, P, U and PRICE; unlike the other beans here, P is a plain string.
 */
package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

public class PayReusltBean {

    @SerializedName("M")
    public String m;
    @SerializedName("S")
    public int s;
    @SerializedName("P")
    public String p;
    @SerializedName("U")
    public String u;
    @SerializedName("PRICE")
    public String pRICE;
}
