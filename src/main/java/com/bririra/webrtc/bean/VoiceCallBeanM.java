/*
 * Holds an integer call status and a message string, both given to the constructor and changeable
 * through setters; toString prints both fields.
 */
package com.bririra.webrtc.bean;

public class VoiceCallBeanM {

    private int call_status;

    private String message;

    public VoiceCallBeanM(int call_status, String message) {
        this.call_status = call_status;
        this.message = message;
    }

    public int getCall_status() {
        return call_status;
    }

    public void setCall_status(int call_status) {
        this.call_status = call_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // For example, status 2 and message "y" print as VoiceCallBeanM{call_status=2,
        // message='y'}.
        return "VoiceCallBeanM{" +
                "call_status=" + call_status +
                ", message='" + message + '\'' +
                '}';
    }
}
