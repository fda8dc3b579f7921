// Stand-in for BRVAH 2.x (com.chad.library.adapter.base; 2.x not served): maps a row to a view type and a
// view type to its layout. (The tree builds one but never hands it to an adapter.)
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
