// Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch, not served): the swipe-back activity
// manager. QMUIActivity here has no swipe-back, so there is no activity stack to keep: init only
// records the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application application;

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application app) {
        application = app;
    }
}
