package com.bririra.market.bean;

import java.util.List;

/** A spec group of a goods (e.g. size) with its tags; childSelet is the picked tag's index. */
public class GoodsSpecsItem {
    public String name;
    public List<SpecsTagItemBean> list;
    public int childSelet;
}
