package com.bririra.market.bean;

/** A hot search word. */
public class HotSearchItem {
    public String keyword;
}
