// Stand-in for the WebRTC Android SDK's org.webrtc.StatsReport (native SDK not used here): only the type the app's
// PeerConnectionEvents.onPeerConnectionStatsReady names; no media runs, so no reports are made.
package org.webrtc;

public class StatsReport {
}
