// Stand-in for the Alipay SDK (com.alipay.sdk; the real payV2 talks to Alipay's servers/app): no
// Alipay here, so every payment ends unpaid with resultStatus "6001" (the user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled: no Alipay here");
        return result;
    }
}
