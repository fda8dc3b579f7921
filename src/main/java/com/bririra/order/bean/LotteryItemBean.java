/*
 * Plain public fields id, name, v, prize and type, with no logic.
 */
package com.bririra.order.bean;

public class LotteryItemBean {
    public int id;
    public String name;
    public String v;
    public String prize;
    public int type;
}
