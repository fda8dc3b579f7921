package com.bririra.webrtc;

/** What the voice-call service (VoiceCallService) tells the call screen. */
public interface OnCallServiceCallBack {
    /** In the room, waiting for the other party (clientId: this side's signalling id). */
    void onWait(String clientId);

    /** The other party is already in the room and invites this side. */
    void onInvited(String clientId);

    void onConnected();

    void rejectCall();

    void onChannelClose();

    void onIceDisconnected();

    void onError(String description);
}
