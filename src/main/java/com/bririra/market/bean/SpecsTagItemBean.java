package com.bririra.market.bean;

/** One tag of a spec group. */
public class SpecsTagItemBean {
    public String name;
    public boolean isSelect;
}
