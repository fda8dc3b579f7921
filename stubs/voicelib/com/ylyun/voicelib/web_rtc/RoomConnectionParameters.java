// Stand-in for the private voice-call library's com.ylyun.voicelib.web_rtc.RoomConnectionParameters (not available):
// which room to join. The room server's address comes from the system property kyduser.rtc, not from roomUrl.
package com.ylyun.voicelib.web_rtc;

public class RoomConnectionParameters {
    public final String roomUrl;
    public final String roomId;
    public final boolean loopback;

    public RoomConnectionParameters(String roomUrl, String roomId, boolean loopback) {
        this.roomUrl = roomUrl;
        this.roomId = roomId;
        this.loopback = loopback;
    }
}
