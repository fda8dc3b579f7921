package com.bririra.find.bean;

/** Answer of a like toggle: status 1 liked, 0 not. */
public class ZanBean {
    public int status;
}
