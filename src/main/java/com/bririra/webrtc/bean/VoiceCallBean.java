/*
 * Pairs an integer call status with a message string; both are set in the constructor and can be
 * changed through setters, and toString renders both fields.
 */
package com.bririra.webrtc.bean;

public class VoiceCallBean {

    private int call_status;

    private String message;

    public VoiceCallBean(int call_status, String message) {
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
        // For example, status 1 and message "x" render as VoiceCallBean{call_status=1,
        // message='x'}.
        return "VoiceCallBean{" +
                "call_status=" + call_status +
                ", message='" + message + '\'' +
                '}';
    }

}
