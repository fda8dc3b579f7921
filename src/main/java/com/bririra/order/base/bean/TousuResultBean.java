package com.bririra.order.base.bean;

/**
 * The complaint result card (type 89): M the handling text, T the user's answer (1: not yet
 * answered, 2 or 3: the answer given through orderx/complaint_handling).
 */
public class TousuResultBean {
    public String M;
    public int T;
}
