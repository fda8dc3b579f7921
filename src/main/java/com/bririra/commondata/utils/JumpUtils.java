package com.bririra.commondata.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Pages several screens open.
 */
public final class JumpUtils {
    private JumpUtils() {
    }

    /** The page where a user applies to run the service in an area not yet served. */
    public static void goAgent(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/franchise")));
    }
}
