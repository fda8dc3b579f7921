/*
 * Carries a payment choice: type and origin are set by the constructor, while the WeChat bean and
 * Alipay string start null for callers to assign.
 */
package com.bririra.order.base.bean;

import com.bririra.pay_module.modle.WXPAYBean;

public class PayInfoEvent {
    public int payType;

    public WXPAYBean wxpayBean;

    public String aliPayInfo;

    public int payFrom;

    public PayInfoEvent(int payType, int payFrom){
        this.payType = payType;
        this.payFrom = payFrom;

    }

}
