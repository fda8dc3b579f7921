package com.bririra.pay_module;

/**
 * The outcome codes a payment callback reports.
 */
public final class PayResult {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = 1;
    public static final int PAY_LOADING = 2;
    public static final int PAY_FAIL = 3;

    private PayResult() {
    }
}
