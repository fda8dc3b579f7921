package com.bririra.ylmm.push;

import android.content.Context;

/**
 * Written here, not in the first commit (which calls it): a no-op. Huawei push: hands the device's
 * push token to the IM service after sign-in; there is no push service in this build, so there is
 * no token to fetch and this does nothing.
 */
public class HMSPushHelper {
    private static final HMSPushHelper instance = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return instance;
    }

    public void getHMSToken(Context context) {
    }
}
