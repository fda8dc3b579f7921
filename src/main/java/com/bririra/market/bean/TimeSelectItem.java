package com.bririra.market.bean;

/** A row of the delivery time picker. */
public class TimeSelectItem {
    public boolean isChoose;
}
