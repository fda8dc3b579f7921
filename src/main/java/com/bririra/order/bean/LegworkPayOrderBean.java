/*
 * Carries a single zprice string, with no logic around it.
 */
package com.bririra.order.bean;

public class LegworkPayOrderBean {

    public String zprice;
}
