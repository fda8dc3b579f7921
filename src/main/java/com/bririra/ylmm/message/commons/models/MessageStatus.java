package com.bririra.ylmm.message.commons.models;

/**
 * Send and read status of a message; the codes default to 0, messageType to 1, and both texts to
 * empty strings.
 */
public class MessageStatus {
    public int status=0;
    public int firstReadStatus=0;
    public int secondReadStatus=0;
    public int messageType=1;
    /**
     * Package-private, so outside the package these are read only through getText1 and getText2.
     */
    String text1="";
    String text2="";
    public int getStatus() {
        return status;
    }
    public int getFirstReadStatus() {
        return firstReadStatus;
    }
    public int getSecondReadStatus() {
        return secondReadStatus;
    }
    public int getMessageType() {
        return messageType;
    }
    public String getText1() {
        return text1;
    }
    public String getText2() {
        return text2;
    }
}
