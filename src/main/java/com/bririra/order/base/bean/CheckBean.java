package com.bririra.order.base.bean;

/**
 * Answer of site/remainingTime: whether the user may start a voice call. voice_status 0: the
 * area's call minutes are used up, 1: a call may start, 2: data error.
 */
public class CheckBean {
    public int voice_status;
}
