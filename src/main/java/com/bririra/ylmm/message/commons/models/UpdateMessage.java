package com.bririra.ylmm.message.commons.models;

/**
 * EventBus event: a message of the chat of orderId has changed (its bubble with the same id is
 * rebound as it is, without conversion).
 */
public class UpdateMessage {
    public String orderId;
    public IMessage iMessage;

    public UpdateMessage(String orderId, IMessage iMessage) {
        this.orderId = orderId;
        this.iMessage = iMessage;
    }
}
