package com.bririra.ylmm.push;

import android.content.Context;

/**
 * Huawei push: hands the device's push token to the IM service after sign-in. There is no push
 * service in this build, so there is no token to fetch and this does nothing.
 */
public class HMSPushHelper {
    private static final HMSPushHelper instance = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return instance;
    }

    public void getHMSToken(Context context) {
    }
}
