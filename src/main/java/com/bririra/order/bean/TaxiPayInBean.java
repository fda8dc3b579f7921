/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.bririra.order.bean;

public class TaxiPayInBean {
}
