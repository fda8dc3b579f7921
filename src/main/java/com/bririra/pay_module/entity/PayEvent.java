package com.bririra.pay_module.entity;

/**
 * How a payment started by the screen tagged extData ended.
 */
public class PayEvent {
    private final String extData;
    private final boolean success;
    private final String message;

    public PayEvent(String extData, boolean success, String message) {
        this.extData = extData;
        this.success = success;
        this.message = message;
    }

    public String getExtData() {
        return extData;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
