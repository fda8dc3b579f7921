// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x has another package): the
// refresh layout as the listeners and creators see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Primary colours (colour resource ids) for the header and footer backgrounds. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    void finishRefresh();

    void finishLoadMore();
}
