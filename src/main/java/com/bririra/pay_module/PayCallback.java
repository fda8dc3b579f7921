package com.bririra.pay_module;

/**
 * Told how a payment ended: a PayResult code and a text for the user.
 */
public interface PayCallback {
    void onResult(int code, String msg);
}
