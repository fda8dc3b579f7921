package com.bririra.market.bean;

import java.util.List;

/** A goods category of a store (store/goodsList) with its goods; isChoose marks the shown one. */
public class GoodsLeftItemBean {
    public String name;
    public boolean isChoose;
    public List<GoodsItemBean> goods;
}
