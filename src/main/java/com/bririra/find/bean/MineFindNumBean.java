package com.bririra.find.bean;

/** Count behind the "mine" red dot. */
public class MineFindNumBean {
    public int num;
}
