// Stand-in for the private voice-call library's com.ylyun.voicelib.web_rtc.SignalingParameters (not available): what
// joining a room tells the client - its role and id, and the offer and candidates the other side already left there.
package com.ylyun.voicelib.web_rtc;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.List;

public class SignalingParameters {
    /** The first to join a room is the initiator: it makes the offer. */
    public final boolean initiator;
    public final String clientId;
    /** The initiator's offer when it was in the room before this client joined, else null. */
    public final SessionDescription offerSdp;
    /** The initiator's candidates already in the room (empty when none). */
    public final List<IceCandidate> iceCandidates;

    SignalingParameters(boolean initiator, String clientId, SessionDescription offerSdp, List<IceCandidate> iceCandidates) {
        this.initiator = initiator;
        this.clientId = clientId;
        this.offerSdp = offerSdp;
        this.iceCandidates = iceCandidates;
    }

    @Override
    public String toString() {
        return "initiator=" + initiator + ", clientId=" + clientId + ", offer=" + (offerSdp != null)
                + ", candidates=" + iceCandidates.size();
    }
}
