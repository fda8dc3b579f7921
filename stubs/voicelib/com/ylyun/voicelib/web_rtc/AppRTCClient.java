// Stand-in for the private voice-call library's com.ylyun.voicelib.web_rtc.AppRTCClient (not available): a signalling
// client of a call room (implemented by WebSocketRTCClient).
package com.ylyun.voicelib.web_rtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface AppRTCClient {
    /** Joins the room; the result comes to SignalingEvents.onConnectedToRoom or onChannelError. */
    void connectToRoom(RoomConnectionParameters connectionParameters);

    void sendOfferSdp(SessionDescription sdp);

    void sendAnswerSdp(SessionDescription sdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    void disconnectFromRoom();
}
