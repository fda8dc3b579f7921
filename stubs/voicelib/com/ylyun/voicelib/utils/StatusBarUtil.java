// Stand-in for the private voice-call library's com.ylyun.voicelib.utils.StatusBarUtil (not available): a transparent
// status bar over the content and dark status-bar icons, by plain window flags.
package com.ylyun.voicelib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Lays the content under a transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark: dark status-bar icons (for a light background) or light ones; keepLayout: keep the flags already set
     * (e.g. transparencyBar's full-screen layout) instead of replacing them.
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean keepLayout) {
        View decor = activity.getWindow().getDecorView();
        int flags = keepLayout ? decor.getSystemUiVisibility() : 0;
        if (dark) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
