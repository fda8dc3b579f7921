package com.ralrarel.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar colour from a colour resource.
 */
public class StatusBarUtil2 {
    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
