// Stand-in for the Alipay SDK (com.alipay.sdk; the real authV2 asks the Alipay app to authorize the
// account): no Alipay here, so every authorization ends with resultStatus "6001" (the user
// cancelled) and no account.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled: no Alipay here");
        return result;
    }
}
