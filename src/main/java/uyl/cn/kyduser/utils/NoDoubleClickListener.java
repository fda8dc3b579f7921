/*
 * Base click listener that passes a click to onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last click it passed on.
 */
package uyl.cn.kyduser.utils;

import android.view.View;

import java.util.Calendar;

/**
 * 防双击事件
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int  MIN_CLICK_DELAY_TIME = 1000;
    private              long lastClickTime       = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks leave lastClickTime unchanged. After a passed click at 5000 ms, a click
        // at 6000 is dropped because 1000 is not greater than 1000, and one at 6001 goes through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
