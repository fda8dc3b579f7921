// Stand-in for the private voice-call library's com.ylyun.voicelib.web_rtc.PeerConnectionClient (not available; the
// native WebRTC engine can't run here): a peer connection without media. createOffer/createAnswer make a plain-text SDP
// naming the side and one made-up host candidate; once the connection has a local and a remote description it
// reports onIceConnected. All work and every PeerConnectionEvents call happen in order on one worker thread.
package com.ylyun.voicelib.web_rtc;

import android.content.Context;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnectionClient {
    private static final PeerConnectionClient INSTANCE = new PeerConnectionClient();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-peer");
        t.setDaemon(true);
        return t;
    });
    // touched on the worker thread only
    private PeerConnectionEvents events;
    private Connection connection;

    public static class PeerConnectionParameters {
        /** Audio only; there is nothing to choose in a connection without media. */
        public static PeerConnectionParameters createDefault() {
            return new PeerConnectionParameters();
        }
    }

    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);
    }

    /** One call's connection state. */
    private static final class Connection {
        final String side;
        final List<IceCandidate> remoteCandidates = new ArrayList<>();
        SessionDescription local;
        SessionDescription remote;
        boolean connected;

        Connection(String side) {
            this.side = side;
        }
    }

    private PeerConnectionClient() {
    }

    public static PeerConnectionClient getInstance() {
        return INSTANCE;
    }

    /** Sets the events the next connections report to. */
    public void createPeerConnectionFactory(Context context, PeerConnectionParameters parameters, PeerConnectionEvents events) {
        worker.execute(() -> this.events = events);
    }

    /** Starts a new connection for the side signalling joined the room as (replacing any earlier one). */
    public void createPeerConnection(SignalingParameters signalingParameters) {
        worker.execute(() -> connection = new Connection("client " + signalingParameters.clientId));
    }

    public void createOffer() {
        worker.execute(() -> {
            if (connection != null) describe(SessionDescription.Type.OFFER);
        });
    }

    public void createAnswer() {
        worker.execute(() -> {
            if (connection == null) return;
            if (connection.remote == null) {
                events.onPeerConnectionError("createAnswer: no remote offer");
                return;
            }
            describe(SessionDescription.Type.ANSWER);
        });
    }

    public void setRemoteDescription(SessionDescription sdp) {
        worker.execute(() -> {
            if (connection == null) return;
            connection.remote = sdp;
            checkConnected();
        });
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        worker.execute(() -> {
            if (connection != null) connection.remoteCandidates.add(candidate);
        });
    }

    public void removeRemoteIceCandidates(IceCandidate[] candidates) {
        worker.execute(() -> {
            if (connection == null) return;
            for (IceCandidate gone : candidates) connection.remoteCandidates.removeIf(c -> c.sdp.equals(gone.sdp));
        });
    }

    /** No media flows, so there is nothing to measure: no stats reports are made. */
    public void enableStatsEvents(boolean enable, int periodMs) {
    }

    public void close() {
        worker.execute(() -> {
            if (connection == null) return;
            connection = null;
            events.onPeerConnectionClosed();
        });
    }

    /** Makes this side's description and its one host candidate. */
    private void describe(SessionDescription.Type type) {
        String kind = type == SessionDescription.Type.OFFER ? "offer" : "answer";
        connection.local = new SessionDescription(type, "v=0\r\n"
                + "o=- " + Math.abs(new Random().nextLong()) + " 2 IN IP4 127.0.0.1\r\n"
                + "s=" + kind + " of " + connection.side + " (no media)\r\n"
                + "t=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n"
                + "a=mid:audio\r\n"
                + "a=rtpmap:111 opus/48000/2\r\n");
        events.onLocalDescription(connection.local);
        events.onIceCandidate(new IceCandidate("audio", 0,
                "candidate:1 1 udp 2122260223 127.0.0.1 " + (40000 + new Random().nextInt(20000)) + " typ host generation 0"));
        checkConnected();
    }

    private void checkConnected() {
        if (connection.connected || connection.local == null || connection.remote == null) return;
        connection.connected = true;
        events.onIceConnected();
    }
}
