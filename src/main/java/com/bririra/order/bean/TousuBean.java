package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * As TousuInHolder reads it, c is the complaint text and i the comma-separated image paths.
 */
public class TousuBean {
    @SerializedName("M")
    public String m;

    @SerializedName("C")
    public String c;

    @SerializedName("S")
    public int s;

    @SerializedName("I")
    public String i;


    @SerializedName("P")
    public String p;

}
