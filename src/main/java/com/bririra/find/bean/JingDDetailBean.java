package com.bririra.find.bean;

/** Sight details: FindDetails2Viewmodel declares a LiveData of it that nothing fills or reads. */
public class JingDDetailBean {
}
