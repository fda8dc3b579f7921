/*
 * Empty marker event with no fields; only its type carries information.
 */
package com.bririra.webrtc.bean;

/**
 * 关闭FloatingService
 */
public class FinishFloatingServiceEvent {


    public FinishFloatingServiceEvent() {
    }
}
