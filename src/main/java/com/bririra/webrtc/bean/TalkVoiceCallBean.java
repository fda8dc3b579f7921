/*
 * Extends the base record with a VoiceCallBean held in P, supplied at construction and replaceable
 * by setP; toString prints only P, not the inherited M and S.
 */
package com.bririra.webrtc.bean;

public class TalkVoiceCallBean extends TalkBaseRecordBean {

    private VoiceCallBean P;

    public TalkVoiceCallBean(VoiceCallBean voiceCallBean) {
        P = voiceCallBean;
    }

    public VoiceCallBean getP() {
        return P;
    }

    public void setP(VoiceCallBean voiceCallBean) {
        P = voiceCallBean;
    }

    @Override
    public String toString() {
        return "TalkVoiceCallCommandBean{" +
                "P=" + P +
                '}';
    }
}
