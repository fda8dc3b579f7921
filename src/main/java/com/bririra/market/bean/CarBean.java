package com.bririra.market.bean;

/** The user's cart at a store (store/carList); the shelf reads nothing of it. */
public class CarBean {
}
