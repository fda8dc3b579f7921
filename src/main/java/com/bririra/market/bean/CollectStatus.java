package com.bririra.market.bean;

/** The favourite state after a collect request: 1 kept, 0 removed. */
public class CollectStatus {
    public int status;
}
