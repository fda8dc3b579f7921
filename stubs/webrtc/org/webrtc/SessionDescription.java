// Stand-in for the WebRTC Android SDK's org.webrtc.SessionDescription (native SDK not used here): an SDP text and its type.
package org.webrtc;

public class SessionDescription {
    public enum Type {
        OFFER, ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
