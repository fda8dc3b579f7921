// Stand-in for the private voice-call library's com.ylyun.voicelib.web_rtc.WebSocketRTCClient (not available): the
// room server is the backend stand-in at the base URL in the system property kyduser.rtc (endpoints rtc/join, rtc/send,
// rtc/poll, rtc/leave), reached over HTTP with a long poll instead of a WebSocket. Requests run in order on one worker
// thread; after joining, a receive thread long-polls the room. Every SignalingEvents call comes from one of these two
// threads. Leaving tells the other side (its onChannelClose), not this one.
package com.ylyun.voicelib.web_rtc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebSocketRTCClient implements AppRTCClient {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(40, TimeUnit.SECONDS).build();

    private final SignalingEvents events;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-signalling");
        t.setDaemon(true);
        return t;
    });
    private final String clientId = String.valueOf(10_000_000 + new Random().nextInt(90_000_000));
    private String base;
    private String roomId;
    private volatile boolean joined;
    private volatile boolean closed; // left, or the other side left, or the channel failed
    private volatile Call pollCall;

    public WebSocketRTCClient(SignalingEvents events) {
        this.events = events;
    }

    @Override
    public void connectToRoom(RoomConnectionParameters connectionParameters) {
        worker.execute(() -> {
            base = System.getProperty("kyduser.rtc");
            roomId = connectionParameters.roomId;
            if (closed) return;
            JsonObject data;
            try {
                if (base == null || base.isEmpty()) throw new RoomError("no room server (kyduser.rtc is not set)");
                if (roomId == null) throw new RoomError("no room id");
                if (!base.endsWith("/")) base += "/";
                data = post(false, "rtc/join", "room", roomId, "client", clientId).getAsJsonObject();
            } catch (RoomError e) {
                fail(e.getMessage());
                return;
            }
            joined = true;
            if (closed) return; // disconnectFromRoom came meanwhile: its leave runs next on this thread
            // What the other side left in the room before this client came: its offer and candidates go into the
            // parameters, anything else is handed on as if it had just arrived.
            SessionDescription offer = null;
            List<IceCandidate> candidates = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonElement m : data.getAsJsonArray("messages")) {
                JsonObject msg = JsonParser.parseString(m.getAsString()).getAsJsonObject();
                String type = msg.get("type").getAsString();
                if (type.equals("offer")) {
                    offer = new SessionDescription(SessionDescription.Type.OFFER, msg.get("sdp").getAsString());
                } else if (type.equals("candidate")) {
                    candidates.add(candidate(msg));
                } else if (type.equals("remove-candidates")) {
                    for (JsonElement c : msg.getAsJsonArray("candidates")) {
                        IceCandidate gone = candidate(c.getAsJsonObject());
                        candidates.removeIf(x -> x.sdp.equals(gone.sdp));
                    }
                } else {
                    rest.add(msg);
                }
            }
            events.onConnectedToRoom(new SignalingParameters(data.get("initiator").getAsBoolean(),
                    data.get("clientId").getAsString(), offer, candidates));
            for (JsonObject msg : rest) handle(msg);
            Thread receiver = new Thread(this::receive, "rtc-receive");
            receiver.setDaemon(true);
            receiver.start();
        });
    }

    @Override
    public void sendOfferSdp(SessionDescription sdp) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "offer");
        msg.addProperty("sdp", sdp.description);
        send(msg);
    }

    @Override
    public void sendAnswerSdp(SessionDescription sdp) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "answer");
        msg.addProperty("sdp", sdp.description);
        send(msg);
    }

    @Override
    public void sendLocalIceCandidate(IceCandidate candidate) {
        JsonObject msg = json(candidate);
        msg.addProperty("type", "candidate");
        send(msg);
    }

    @Override
    public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "remove-candidates");
        JsonArray list = new JsonArray();
        for (IceCandidate c : candidates) list.add(json(c));
        msg.add("candidates", list);
        send(msg);
    }

    @Override
    public void disconnectFromRoom() {
        if (worker.isShutdown()) return;
        closed = true;
        Call c = pollCall;
        if (c != null) c.cancel();
        worker.execute(() -> {
            if (!joined) return;
            try {
                post(false, "rtc/leave", "room", roomId, "client", clientId);
            } catch (RoomError ignored) {
                // the room server is gone: nobody is left to tell
            }
        });
        worker.shutdown();
    }

    private void send(JsonObject msg) {
        if (closed) return;
        worker.execute(() -> { // still sent if disconnectFromRoom came after it: its leave follows on this thread
            if (!joined) return;
            try {
                post(false, "rtc/send", "room", roomId, "client", clientId, "message", msg.toString());
            } catch (RoomError e) {
                fail(e.getMessage());
            }
        });
    }

    /** The receive loop: long-polls the room and hands each message on, until the channel is closed. */
    private void receive() {
        while (!closed) {
            JsonElement batch;
            try {
                batch = post(true, "rtc/poll", "room", roomId, "client", clientId);
            } catch (RoomError e) {
                fail(e.getMessage());
                return;
            }
            for (JsonElement m : batch.getAsJsonArray()) {
                if (closed) return;
                handle(JsonParser.parseString(m.getAsString()).getAsJsonObject());
            }
        }
    }

    private void handle(JsonObject msg) {
        switch (msg.get("type").getAsString()) {
            case "offer":
                events.onRemoteDescription(new SessionDescription(SessionDescription.Type.OFFER, msg.get("sdp").getAsString()));
                break;
            case "answer":
                events.onRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, msg.get("sdp").getAsString()));
                break;
            case "candidate":
                events.onRemoteIceCandidate(candidate(msg));
                break;
            case "remove-candidates":
                JsonArray list = msg.getAsJsonArray("candidates");
                IceCandidate[] gone = new IceCandidate[list.size()];
                for (int i = 0; i < gone.length; i++) gone[i] = candidate(list.get(i).getAsJsonObject());
                events.onRemoteIceCandidatesRemoved(gone);
                break;
            case "bye": // the other side left
                closed = true;
                events.onChannelClose();
                break;
        }
    }

    /** Reports a failure once, unless this client has already closed. */
    private void fail(String description) {
        if (closed) return;
        closed = true;
        events.onChannelError(description);
    }

    private static JsonObject json(IceCandidate c) {
        JsonObject o = new JsonObject();
        o.addProperty("label", c.sdpMLineIndex);
        o.addProperty("id", c.sdpMid);
        o.addProperty("candidate", c.sdp);
        return o;
    }

    private static IceCandidate candidate(JsonObject o) {
        return new IceCandidate(o.get("id").getAsString(), o.get("label").getAsInt(), o.get("candidate").getAsString());
    }

    /** POSTs a form to the room server; the reply's data, or RoomError with the reply's msg ("FULL" for a full room). */
    private JsonElement post(boolean poll, String path, String... fields) throws RoomError {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Call call = HTTP.newCall(new Request.Builder().url(base + path).post(form.build()).build());
        if (poll) {
            pollCall = call;
            if (closed) call.cancel();
        }
        try (Response response = call.execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("code").getAsInt() != 100) throw new RoomError(reply.get("msg").getAsString());
            return reply.get("data");
        } catch (IOException | RuntimeException e) {
            throw new RoomError("room server unreachable: " + e);
        }
    }

    private static final class RoomError extends Exception {
        RoomError(String message) {
            super(message);
        }
    }
}
