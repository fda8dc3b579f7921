package com.bririra.pay_module.modle;

/**
 * What the server signs for a WeChat payment (order/order_discounts_price with type 1).
 */
public class WXPAYBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
