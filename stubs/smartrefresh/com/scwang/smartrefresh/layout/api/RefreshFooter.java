// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x has another package): a
// pull-up footer; the layout adds it as a view below its content and tells it when no more data remains.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
    boolean setNoMoreData(boolean noMoreData);
}
