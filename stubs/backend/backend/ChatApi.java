// Stand-in for the app's backend: the order chats. It keeps every order's records (State.chat), answers the history in
// pages, newest first (chat/history), stores what the user sends (chat/send), and takes messages from the other party
// of an order - driver, runner, store or system - (post(...) for tests, chat/post for runs), which also reach the
// user over IM in the envelope YLChat and App read: {"Y":"T","F":sender,"I":id,"C":"<record + BaseTransferBean keys>"}.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatApi {
    private static final Map<String, String> PARTIES = Map.of("driver", "司机", "runner", "跑腿", "store", "商家", "system", "系统消息");

    private ChatApi() {
    }

    static void register(Backend b) {
        b.route("chat/history", r -> {
            State.User u = r.user();
            String me = u.uuid();
            List<Map<String, Object>> all = records(b, r.need("order_id"));
            int size = r.getInt("pagesize", 10);
            List<Object> page = new ArrayList<>();
            synchronized (all) {
                for (int i = all.size() - 1 - (r.getInt("page", 1) - 1) * size; i >= 0 && page.size() < size; i--) {
                    Map<String, Object> m = seenBy(all.get(i), me);
                    // the keys the old chat's records (TalkHistoryBean) have too
                    m.put("user_uuid", me);
                    m.put("user", person(String.valueOf(u.info.get("name")), u.info.get("headimg"), u.id()));
                    m.put("driver_uuid", all.get(i).get("sender"));
                    page.add(m);
                }
            }
            return page;
        });
        b.route("chat/send", r -> {
            State.User u = r.user();
            Map<String, Object> me = person(String.valueOf(u.info.get("name")), u.info.get("headimg"), u.id());
            return seenBy(store(b, r.need("order_id"), r.get("id"), u.uuid(), me, 1, r.getInt("type", 20), r.need("content")), u.uuid());
        });
        b.route("chat/post", r -> post(b, r.need("order_id"), r.need("to"), r.need("as"), r.getInt("type", 20), r.need("content"), r.get("id")));
    }

    /**
     * A message from the order's other party (as: driver, runner, store or system) to the user toUuid; with the id of a
     * record of the order it changes that record (type, content). Delivered over IM; returns the record as the user sees it.
     */
    public static Map<String, Object> post(Backend b, String orderId, String toUuid, String as, int type, String content, String id) throws Reply {
        String name = PARTIES.get(as);
        if (name == null) throw new Reply(0, "as: driver, runner, store or system");
        Map<String, Object> record = seenBy(store(b, orderId, id, as, person(name, "", as), "system".equals(as) ? 3 : 2, type, content), toUuid);
        Map<String, Object> c = new LinkedHashMap<>(record);
        c.put("S", type);
        c.put("P", orderId);
        c.put("N", name);
        c.put("I", "");
        c.put("T", record.get("create_time"));
        JsonObject json = JsonParser.parseString(content).getAsJsonObject();
        if (json.has("M") && json.get("M").isJsonPrimitive()) c.put("M", json.get("M").getAsString());
        if (type == 21 && json.has("P")) {
            JsonObject audio = json.getAsJsonObject("P");
            c.put("Y", text(audio.get("URL")));
            c.put("L", text(audio.get("LONG")));
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("Y", "T");
        envelope.put("F", as);
        envelope.put("I", record.get("id"));
        envelope.put("C", Backend.GSON.toJson(c));
        ImApi.deliver(b, toUuid, as, Backend.GSON.toJson(envelope));
        return record;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<Map<String, Object>> records(Backend b, String orderId) {
        return b.state.chat.computeIfAbsent(orderId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Adds a record (under id when given) or, for the id of one the order has, changes its type and content. */
    private static Map<String, Object> store(Backend b, String orderId, String id, String sender, Map<String, Object> sendUser,
                                             int direction, int type, String content) {
        List<Map<String, Object>> all = records(b, orderId);
        synchronized (all) {
            for (Map<String, Object> old : all) {
                if (old.get("id").equals(id)) {
                    old.put("type", type);
                    old.put("content", content);
                    return old;
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", id == null || id.isEmpty() ? String.valueOf(b.state.nextId()) : id);
            r.put("order_id", orderId);
            r.put("type", type);
            r.put("content", content);
            r.put("direction", direction);
            r.put("create_time", System.currentTimeMillis() / 1000);
            r.put("sender", sender);
            r.put("send_user", sendUser);
            r.put("driver", person(PARTIES.get("driver"), "", "driver"));
            all.add(r);
            return r;
        }
    }

    /** The record as the user uuid reads it: is_send 1 for their own, 2 for the other party's. */
    static Map<String, Object> seenBy(Map<String, Object> record, String uuid) {
        Map<String, Object> r = new LinkedHashMap<>(record);
        r.put("is_send", uuid.equals(r.remove("sender")) ? 1 : 2);
        return r;
    }

    private static Map<String, Object> person(String name, Object headimg, String id) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("headimg", headimg);
        p.put("id", id);
        return p;
    }
}
