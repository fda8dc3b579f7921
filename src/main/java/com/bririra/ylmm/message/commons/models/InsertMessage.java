package com.bririra.ylmm.message.commons.models;

/**
 * EventBus event: a message for the chat of orderId; MessageView converts a raw ItemMessage and
 * replaces the bubble with the same id, or adds it as the newest.
 */
public class InsertMessage {
    public String orderId;
    public IMessage iMessage;

    public InsertMessage(String orderId, IMessage iMessage) {
        this.orderId = orderId;
        this.iMessage = iMessage;
    }
}
