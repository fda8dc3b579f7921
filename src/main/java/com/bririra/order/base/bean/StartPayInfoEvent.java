/*
 * Same shape as PayInfoEvent: the constructor sets type and origin, while the WeChat bean and
 * Alipay string start null until assigned.
 */
package com.bririra.order.base.bean;

import com.bririra.pay_module.modle.WXPAYBean;

public class StartPayInfoEvent {
    public int payType;

    public WXPAYBean wxpayBean;

    public String aliPayInfo;

    public int payFrom;

    public StartPayInfoEvent(int payType, int payFrom){
        this.payType = payType;
        this.payFrom = payFrom;

    }

}
