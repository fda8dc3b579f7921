/*
 * Holds the parameters of one call as a mutable object: an order ID, the driver's head image,
 * phone and name, a room ID, a flag for whether this side started the call, and the total call
 * time as both text and an integer.
 */
package uyl.cn.kyduser.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields stops older serialized copies from being read back.
 */
public class CallParameterBean implements Serializable {
    private String orderId;
    private String driverHeadimg;//司机头像
    private String driverPhone;//司机电话
    private String driverName;//司机昵称
    private String roomId;//房间ID
    /**
     * The accessors are isInitiator() and setInitiator(), so anything going through JavaBeans
     * accessors sees this property as initiator, not isInitiator.
     */
    private boolean isInitiator;//是否为发起方
    /**
     * callTimeStr and callTimeNum are independent: each setter writes only its own field, so
     * callers must keep the two in step.
     */
    private String callTimeStr;//通话总时长
    private int callTimeNum;//通话总时长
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

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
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

    @Override
    public String toString() {
        // Prints only the head image, phone, initiator flag, name and room ID; the order ID and
        // both call-time fields are not included.
        return "CallParameterBean{" +
                "driverHeadimg='" + driverHeadimg + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", isInitiator=" + isInitiator +
                ", driverName='" + driverName + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
