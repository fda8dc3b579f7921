// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x has another package): makes
// the header of every layout that has none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
