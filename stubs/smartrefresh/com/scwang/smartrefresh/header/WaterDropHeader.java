// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x has another package): the
// header App installs: a plain 60dp strip with a spinner.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class WaterDropHeader extends FrameLayout implements RefreshHeader {
    public WaterDropHeader(Context context) {
        super(context);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        setMinimumHeight(60 * dp);
        addView(new ProgressBar(context), new LayoutParams(30 * dp, 30 * dp, Gravity.CENTER));
    }
}
