package com.bririra.market.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A search result row: a store with goods (NORMAL_TYPE) or a store (STORE_TYPE); status 1 open. */
public class SearchMultiBean implements MultiItemEntity {
    public static final int NORMAL_TYPE = 0;
    public static final int STORE_TYPE = 1;

    public int type;
    public int status;

    @Override
    public int getItemType() {
        return type;
    }
}
