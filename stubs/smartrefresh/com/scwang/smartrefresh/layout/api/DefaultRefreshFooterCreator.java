// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x has another package): makes
// the footer of every layout that has none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
