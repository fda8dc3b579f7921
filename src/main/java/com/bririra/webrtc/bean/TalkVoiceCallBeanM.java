/*
 * Extends the base record with a VoiceCallBeanM held in P, given to the constructor and swappable
 * by setP; toString shows P alone, leaving out the inherited M and S.
 */
package com.bririra.webrtc.bean;

public class TalkVoiceCallBeanM extends TalkBaseRecordBean {

    private VoiceCallBeanM P;

    public TalkVoiceCallBeanM(VoiceCallBeanM voiceCallBeanM) {
        P = voiceCallBeanM;
    }

    public VoiceCallBeanM getP() {
        return P;
    }

    public void setP(VoiceCallBeanM voiceCallBeanM) {
        P = voiceCallBeanM;
    }

    @Override
    public String toString() {
        return "VoiceCallBeanMessage{" +
                "P=" + P +
                '}';
    }
}
