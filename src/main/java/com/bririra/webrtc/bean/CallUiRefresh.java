/*
 * Carries one public integer voice call status, with no accessors.
 */
package com.bririra.webrtc.bean;

public class CallUiRefresh {
    public int voiceCallStatus;
}
