/*
 * Holds msg and is_pay, plus isConfirm, which starts false.
 */
package com.bririra.order.bean;

public class OrderCacncelbean {
    public String msg;
    public int is_pay;

    public boolean isConfirm = false;

}
