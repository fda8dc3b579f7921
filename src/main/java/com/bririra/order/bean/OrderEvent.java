/*
 * The constructor takes orderId first, then type; message and status keep their defaults until
 * assigned.
 */
package com.bririra.order.bean;

public class OrderEvent {
    public int type;

    public String orderId;

    public String message;

    public int status;

    public OrderEvent(String orderId, int type){
        this.type = type;
        this.orderId = orderId;
    }
}
