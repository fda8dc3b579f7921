// Stand-in for MobSDK (com.mob, not served): the privacy-consent report the app makes before using
// ShareSDK. No Mob service exists here: the answer is kept locally and the callback, if any, is told
// it was taken.
package com.mob;

public final class MobSDK {
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }
}
