/*
 * Event carrying the elapsed call time in two forms: the minutes:seconds text and the raw second
 * count. VoiceCallService.freshTime posts one through EventBus on each timer tick, for example
 * "00:03" together with 3.
 */
package com.bririra.webrtc.bean;

public class CallPhoneTimeEvent {

    private String callTimeStr;
    private int callTimeNum;

    public CallPhoneTimeEvent(String callTimeStr, int callTimeNum) {
        this.callTimeStr = callTimeStr;
        this.callTimeNum = callTimeNum;
    }

    public String getCallTimeStr() {
        return callTimeStr;
    }

    public void setCallTimeStr(String callTimeStr) {
        this.callTimeStr = callTimeStr;
    }

    public int getCallTimeNum() {
        return callTimeNum;
    }

    public void setCallTimeNum(int callTimeNum) {
        this.callTimeNum = callTimeNum;
    }

    @Override
    public String toString() {
        return "CallPhoneTimeEvent{" +
                "callTimeStr='" + callTimeStr + '\'' +
                ", callTimeNum=" + callTimeNum +
                '}';
    }
}
