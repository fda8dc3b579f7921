package com.bririra.pay_module.entity;

/**
 * Posted when a payment went through.
 */
public class PaySuccessEvent {
}
