package com.ralrarel.view.nestfulllistview;

import java.util.List;

/**
 * Rows for NestFullListView / NestFullGridView: one layout per item, bound by onBind.
 */
public abstract class NestFullViewAdapter<T> {
    private final int itemLayoutId;
    private final List<T> datas;

    public NestFullViewAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public List<T> getDatas() {
        return datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);
}
