/*
 * Keeps one shared Toast and reuses it, replacing its text and duration on each call, so repeated
 * messages update a single toast. All toast work is posted to the UI thread through ThreadUtils.
 */
package com.ralrarel.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.ralrarel.base.BaseApplication;

public class ToastUtils {

    private static Toast mToast;

    /**
     * 显示一个只有一个实例的 toast
     * @param text
     * @param time
     * @return
     */
    public static Toast getSingletonToast(final String text, final int time) {

        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mToast == null) {
                    // The toast is created with empty text from the application context and filled
                    // in below, so first use and reuse follow the same path.
                    mToast = Toast.makeText(BaseApplication.getContext(),"", time);
                }
                mToast.setText(text);
                mToast.setDuration(time);     // 时间长短
            }
        });

        return mToast;
    }

    /**
     * 展示默认长度的吐司
     * @param text
     * @return
     */
    public static Toast showToast(final String text) {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSingletonToast(text, Toast.LENGTH_SHORT).show();
            }
        });
        return mToast;
    }

    /**
     * 展示长长度的吐司
     * @param text
     * @return
     */
    public static Toast showLongToast(final String text) {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSingletonToast(text, Toast.LENGTH_LONG).show();
            }
        });
        return mToast;
    }
}
