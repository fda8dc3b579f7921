/*
 * Plain public string fields M, fee, S and P plus an integer status.
 */
package com.bririra.order.bean;

public class LegworkOrderDispatchFeeBean {
    public String M;
    public String fee;
    public String S;
    public String P;
    public int status;

}
