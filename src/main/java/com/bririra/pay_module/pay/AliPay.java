package com.bririra.pay_module.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.bririra.pay_module.PayCallback;
import com.bririra.pay_module.PayResult;

import java.util.Map;

/**
 * Pays an order string through Alipay; the SDK call runs off the main thread and the result comes
 * back on it.
 */
public class AliPay {

    public void pay(Activity activity, String orderInfo, PayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            main.post(() -> {
                if ("9000".equals(status)) {
                    callback.onResult(PayResult.PAY_SUCCESS, "支付成功");
                } else if ("6001".equals(status)) {
                    callback.onResult(PayResult.PAY_CANCEL, "支付取消");
                } else if ("8000".equals(status) || "6004".equals(status)) {
                    callback.onResult(PayResult.PAY_LOADING, "支付结果确认中");
                } else {
                    callback.onResult(PayResult.PAY_FAIL, "支付失败");
                }
            });
        }).start();
    }
}
