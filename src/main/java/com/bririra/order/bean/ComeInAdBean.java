/*
 * Gson fills t, s and h from keys T, S and H; input maps by its own name.
 */
package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

public class ComeInAdBean {

    @SerializedName("T")
    public int t;
    @SerializedName("S")
    public int s;
    @SerializedName("H")
    public int h;
    public String input;

}
