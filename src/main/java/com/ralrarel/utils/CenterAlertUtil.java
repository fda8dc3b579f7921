/*
 * Shows an AlertDialog and resizes its window to 90% of the display width, centred on screen. Both
 * overloads show the dialog first, then read the window's layout params, change them and write
 * them back.
 */
package com.ralrarel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

/**
 PS:   设置弹框显示的大小
 */

public class CenterAlertUtil {
    /*设置 AlertDialog 弹出来的大小*/
    public static void show(AlertDialog alertDialog, Activity activity){
        alertDialog.show();
        android.view.WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        alertDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The int cast truncates, so a display 1080 pixels wide gives a dialog 972 pixels wide.
        layoutParams.width = (int) (dm.widthPixels * 0.9);
        layoutParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(layoutParams);

    }

    /*设置 AlertDialog 弹出来的大小*/
    public static void show(AlertDialog.Builder builder, Activity activity){
        AlertDialog alertDialog= builder.show();
        android.view.WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        // This overload measures the activity's display instead of the dialog window's display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.width = (int) (dm.widthPixels * 0.9);
        layoutParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(layoutParams);

    }
}
