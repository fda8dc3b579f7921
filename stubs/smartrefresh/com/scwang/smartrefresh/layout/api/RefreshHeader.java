// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x has another package): a
// pull-down header; the layout adds it as a view above its content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
