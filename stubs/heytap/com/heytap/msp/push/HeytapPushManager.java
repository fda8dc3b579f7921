// Stand-in for Heytap (OPPO) push (com.heytap.msp.push, not served): no push service here, so init
// does nothing.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }
}
