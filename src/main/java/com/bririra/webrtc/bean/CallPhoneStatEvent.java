/*
 * Event object pairing a call state with an isNewPhone flag; both values are set in the
 * constructor and either can be replaced later.
 */
package com.bririra.webrtc.bean;

public class CallPhoneStatEvent {

    private CallStat mCallStat;
    private boolean isNewPhone;

    public CallPhoneStatEvent(CallStat callStat, boolean isNewPhone) {
        mCallStat = callStat;
        this.isNewPhone = isNewPhone;
    }

    public CallStat getCallStat() {
        return mCallStat;
    }

    public void setCallStat(CallStat callStat) {
        mCallStat = callStat;
    }

    public boolean isNewPhone() {
        return isNewPhone;
    }

    public void setNewPhone(boolean newPhone) {
        isNewPhone = newPhone;
    }
}
