package com.bririra.market.bean;

/** A cart change: the goods and its new count. */
public class AddCarBean {
    public String goodsId;
    public String number;
}
