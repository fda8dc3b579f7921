// Stand-in for the private voice-call library's com.ylyun.voicelib.web_rtc.SignalingEvents (not available): what the
// signalling client reports. WebSocketRTCClient calls these on its worker threads, never on the main thread.
package com.ylyun.voicelib.web_rtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalingEvents {
    void onConnectedToRoom(SignalingParameters params);

    void onRemoteDescription(SessionDescription sdp);

    void onRemoteIceCandidate(IceCandidate candidate);

    void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

    /** The other side left the room. */
    void onChannelClose();

    void onChannelError(String description);
}
