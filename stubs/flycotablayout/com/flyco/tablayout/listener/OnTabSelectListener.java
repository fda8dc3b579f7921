// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served): tab tap callback (another tab / the current tab).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
