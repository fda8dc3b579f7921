package com.bririra.market.bean;

/** The order made from the cart (store/preOrder). */
public class PreResultBean {
    public String order_id;
}
