/*
 * Gson maps keys M, S, T and P; P nests an object whose TEXT key fills tEXT.
 */
package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

public class OutAdBean {

    @SerializedName("M")
    public String m;
    @SerializedName("S")
    public int s;

    @SerializedName("T")
    public int t;
    @SerializedName("P")
    public PBean p;

    public static class PBean {


        @SerializedName("TEXT")
        public String tEXT;

    }
}
