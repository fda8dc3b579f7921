// Stand-in for Bugly (com.tencent.bugly.crashreport; the real one uploads crashes and ships a
// native library): no crash reporting here, so init does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
