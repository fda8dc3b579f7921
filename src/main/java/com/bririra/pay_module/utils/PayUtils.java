package com.bririra.pay_module.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the apps a payment needs.
 */
public final class PayUtils {
    private PayUtils() {
    }

    /** Whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
