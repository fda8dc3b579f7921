/*
 * Holds a single integer status, with no other state or behaviour.
 */
package com.bririra.order.bean;

public class ChatOrderItemBean {

    public int status;

}
