package com.bririra.market.bean;

/** The count of a store's comments per tab: all, with pictures, good, bad. */
public class CommontNums {
    public int total_number;
    public int images_number;
    public int good_number;
    public int bad_number;
}
