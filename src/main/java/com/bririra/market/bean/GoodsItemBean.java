package com.bririra.market.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the goods shelf: itemType 0 a goods, 1 its category's title; parentPos is the category's
 * index. number is how many are in the cart; a goods with isMulti is bought by spec (one tag per
 * goods_spec group, the picks in seletctSpecs).
 */
public class GoodsItemBean implements MultiItemEntity {
    public String id;
    public String name;
    public String images;
    public String price;
    public String original_price;
    public String month_sale_num;
    public int number;
    public boolean isMulti;
    public List<GoodsSpecsItem> goods_spec;
    public List<SpecsTagItemBean> seletctSpecs;
    public int itemType;
    public int parentPos;

    @Override
    public int getItemType() {
        return itemType;
    }
}
