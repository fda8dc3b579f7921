/*
 * Serializable holder for the parameters of one call: driver name and head image, room id, order
 * id, whether this side initiated, an auto flag, and the call's running time and state. Six fields
 * are public, and most of them also have getters and setters; callStat, callTimeStr and
 * callTimeNum are private and reached only through accessors.
 */
package com.bririra.webrtc.bean;

import java.io.Serializable;

public class CallParameterBean implements Serializable {
    public String driverHeadimg;
    /**
     * Read by isInitiator() and written by setInitiator(), following the boolean bean naming rule.
     */
    public boolean isInitiator;
    public String driverName;
    public String roomId;
    // 是否自动应答
    public boolean auto = false;
    private String callTimeStr;
    private int callTimeNum;
    /**
     * A new bean starts in WAIT, with callTimeNum at zero, until a setter changes them.
     */
    private CallStat callStat = CallStat.WAIT;
    public String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverHeadimg() {
        return driverHeadimg;
    }

    public void setDriverHeadimg(String driverHeadimg) {
        this.driverHeadimg = driverHeadimg;
    }

    public boolean isInitiator() {
        return isInitiator;
    }

    public void setInitiator(boolean initiator) {
        isInitiator = initiator;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCallTimeStr() {
        return callTimeStr;
    }

    public void setCallTimeStr(String callTimeStr) {
        this.callTimeStr = callTimeStr;
    }

    public int getCallTimeNum() {
        return callTimeNum;
    }

    public void setCallTimeNum(int callTimeNum) {
        this.callTimeNum = callTimeNum;
    }

    public CallStat getCallStat() {
        return callStat;
    }

    public void setCallStat(CallStat callStat) {
        this.callStat = callStat;
    }

    @Override
    public String toString() {
        // Includes only the driver, initiator and room fields; the times, state, order id and auto
        // flag are left out.
        return "CallParameterBean{" +
                "driverHeadimg='" + driverHeadimg + '\'' +
                ", driverPhone=" + '\'' +
                ", isInitiator=" + isInitiator +
                ", driverName='" + driverName + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
