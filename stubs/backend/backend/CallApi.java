// Stand-in for the app's backend: the other party of an order's voice call (the runner of an errand, else the driver),
// played as that party's app would: it joins the call room through rtc/* with a plain SDP (no media) and posts the
// call's statuses to the order's chat as type-60 records {"M":"{voiceCallStatus, voiceCallMessage, roomId, seconds}"}
// (ChatApi.post: stored and delivered to the user over IM). The call is read off the order's newest call record.
// For runs: call/party {order_id, do: call | answer | reject | cancel | hangup}.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class CallApi {
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final String CLIENT = "party"; // the party's client id in a room

    private CallApi() {
    }

    static void register(Backend b) {
        b.route("call/party", r -> {
            String id = r.need("order_id");
            switch (r.need("do")) {
                case "call": return call(b, id);
                case "answer": return answer(b, id);
                case "reject": return status(b, id, 4, "已拒接", 0);
                case "cancel": return leave(b, id, 3, "已取消", 0);
                case "hangup": return hangUp(b, id);
                default: throw new Reply(0, "do: call, answer, reject, cancel or hangup");
            }
        });
    }

    /** Calls the user: a new room (the order's id and the time, as the app makes it), the offer left there, the invitation. */
    public static String call(Backend b, String orderId) throws Reply {
        String room = order(b, orderId).get("id") + String.valueOf(System.currentTimeMillis() / 10000);
        rtc(b, "rtc/leave", room); // an earlier call of the party in the room (the same ten seconds) is over
        rtc(b, "rtc/join", room);
        sdp(b, room, "offer");
        status(b, orderId, room, 1, "发起了语音通话", 0);
        return room;
    }

    /** Answers the user's invitation: joins its room (the offer is there) and answers it. */
    public static String answer(Backend b, String orderId) throws Reply {
        String room = room(b, orderId);
        rtc(b, "rtc/join", room);
        sdp(b, room, "answer");
        return status(b, orderId, room, 2, "已接通", 0);
    }

    /** Hangs up the connected call: leaves the room, with the time since it was answered. */
    public static String hangUp(Backend b, String orderId) throws Reply {
        long seconds = System.currentTimeMillis() / 1000 - ((Number) last(b, orderId, 2).get("create_time")).longValue();
        return leave(b, orderId, 6, String.format("通话时长 %02d:%02d", seconds / 60, seconds % 60), (int) seconds);
    }

    /** Posts a status of the order's current call (the room of its newest call record). */
    public static String status(Backend b, String orderId, int status, String text, int seconds) throws Reply {
        return status(b, orderId, room(b, orderId), status, text, seconds);
    }

    /** Leaves the room of the order's current call with a status: 3 cancelled (its own call), 6 hung up. */
    public static String leave(Backend b, String orderId, int status, String text, int seconds) throws Reply {
        String room = room(b, orderId);
        rtc(b, "rtc/leave", room);
        return status(b, orderId, room, status, text, seconds);
    }

    private static String status(Backend b, String orderId, String room, int status, String text, int seconds) throws Reply {
        JsonObject call = new JsonObject();
        call.addProperty("voiceCallStatus", status);
        call.addProperty("voiceCallMessage", text);
        call.addProperty("roomId", room);
        call.addProperty("seconds", seconds);
        JsonObject content = new JsonObject();
        content.addProperty("M", call.toString());
        String to = null;
        for (State.User u : b.state.byPhone.values()) if (u.id().equals(order(b, orderId).get("uid"))) to = u.uuid();
        ChatApi.post(b, orderId, to, orderId.contains("PTO") ? "runner" : "driver", 60, content.toString(), null);
        return room;
    }

    private static Map<String, Object> order(Backend b, String orderId) throws Reply {
        Map<String, Object> o = b.state.orders.get(orderId);
        if (o == null) throw new Reply(0, "订单不存在");
        return o;
    }

    /** The order's newest call record (of status, 0: any); "没有通话" when there is none. */
    private static Map<String, Object> last(Backend b, String orderId, int status) throws Reply {
        List<Map<String, Object>> chat = b.state.chat.getOrDefault(orderId, List.of());
        synchronized (chat) {
            for (int i = chat.size() - 1; i >= 0; i--) {
                Map<String, Object> m = chat.get(i);
                if (((Number) m.get("type")).intValue() == 60 && (status == 0 || call(m).get("voiceCallStatus").getAsInt() == status)) return m;
            }
        }
        throw new Reply(0, "没有通话");
    }

    private static String room(Backend b, String orderId) throws Reply {
        return call(last(b, orderId, 0)).get("roomId").getAsString();
    }

    private static JsonObject call(Map<String, Object> record) {
        return JsonParser.parseString(JsonParser.parseString((String) record.get("content")).getAsJsonObject()
                .get("M").getAsString()).getAsJsonObject();
    }

    /** This side's description and one host candidate, as the app's peer connection (stubs/voicelib) writes them. */
    private static void sdp(Backend b, String room, String type) throws Reply {
        JsonObject sdp = new JsonObject();
        sdp.addProperty("type", type);
        sdp.addProperty("sdp", "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=" + type + " of the party (no media)\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:audio\r\na=rtpmap:111 opus/48000/2\r\n");
        rtc(b, "rtc/send", room, "message", sdp.toString());
        JsonObject candidate = new JsonObject();
        candidate.addProperty("type", "candidate");
        candidate.addProperty("label", 0);
        candidate.addProperty("id", "audio");
        candidate.addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 45000 typ host generation 0");
        rtc(b, "rtc/send", room, "message", candidate.toString());
    }

    /** A request of the party's client to the room server (rtc/*); its reply's code other than 100 is thrown. */
    private static void rtc(Backend b, String path, String room, String... more) throws Reply {
        StringBuilder form = new StringBuilder("room=" + enc(room) + "&client=" + CLIENT);
        for (int i = 0; i < more.length; i += 2) form.append('&').append(more[i]).append('=').append(enc(more[i + 1]));
        JsonObject reply;
        try {
            reply = JsonParser.parseString(HTTP.send(HttpRequest.newBuilder(URI.create(b.baseUrl() + path))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(), HttpResponse.BodyHandlers.ofString()).body())
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new Reply(500, "room server: " + e);
        }
        if (reply.get("code").getAsInt() != 100) throw new Reply(reply.get("code").getAsInt(), reply.get("msg").getAsString());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
