package com.bririra.pay_module.pay;

import android.app.Activity;

import com.bririra.pay_module.PayCallback;
import com.bririra.pay_module.PayResult;
import com.bririra.pay_module.modle.WXPAYBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a signed WeChat payment to the WeChat app.
 */
public class WXPay {
    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, WXPAYBean bean, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.appid);
        api.registerApp(bean.appid);
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = bean.sign;
        if (!api.sendReq(req)) {
            callback.onResult(PayResult.PAY_FAIL, "无法调起微信支付");
        }
    }
}
