// Stand-in for the IM server (Easemob/Hyphenate) the app's IM SDK stand-in (stubs/hyphenate) talks to: a user signs in with
// its uuid, long-polls its inbox and gets text messages that other parties (driver, runner, store, system) send through
// im/send or deliver(...).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ImApi {
    /** The password App.loginEMClient signs every user in with. */
    static final String PASSWORD = "yilan2020";
    private static final long HOLD_MS = 20_000;

    /** One user's undelivered messages (State.im, by uuid). */
    public static final class Inbox {
        final List<Map<String, Object>> messages = new ArrayList<>();
        int poll; // the newest poll; an older one still waiting returns empty and leaves the messages to it
    }

    private ImApi() {
    }

    static void register(Backend b) {
        b.route("im/login", r -> {
            String username = r.need("username");
            if (b.state.byPhone.values().stream().noneMatch(u -> u.uuid().equals(username))) {
                throw new Reply(204, "用户不存在");
            }
            if (!PASSWORD.equals(r.get("password"))) throw new Reply(202, "密码错误");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", UUID.randomUUID().toString().replace("-", ""));
            return data;
        });
        b.route("im/poll", r -> poll(b, r.need("username")));
        b.route("im/logout", r -> {
            Inbox in = inbox(b, r.need("username"));
            synchronized (in) {
                in.poll++;
                in.notifyAll();
            }
            return null;
        });
        b.route("im/send", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msgId", deliver(b, r.need("to"), r.need("from"), r.need("text")));
            return data;
        });
    }

    /** Queues a text message from fromUuid to toUuid's inbox; returns its id. */
    public static String deliver(Backend b, String toUuid, String fromUuid, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = String.valueOf(b.state.nextId());
        m.put("msgId", id);
        m.put("from", fromUuid);
        m.put("to", toUuid);
        m.put("type", "TXT");
        m.put("text", text);
        m.put("time", System.currentTimeMillis());
        Inbox in = inbox(b, toUuid);
        synchronized (in) {
            in.messages.add(m);
            in.notifyAll();
        }
        return id;
    }

    /** Waits up to HOLD_MS for messages, then hands over all that are queued. */
    private static List<Map<String, Object>> poll(Backend b, String uuid) throws InterruptedException {
        Inbox in = inbox(b, uuid);
        synchronized (in) {
            int me = ++in.poll;
            in.notifyAll();
            long end = System.currentTimeMillis() + HOLD_MS;
            for (long left = HOLD_MS; in.messages.isEmpty() && in.poll == me && left > 0; left = end - System.currentTimeMillis()) {
                in.wait(left);
            }
            if (in.poll != me) return new ArrayList<>();
            List<Map<String, Object>> out = new ArrayList<>(in.messages);
            in.messages.clear();
            return out;
        }
    }

    private static Inbox inbox(Backend b, String uuid) {
        return b.state.im.computeIfAbsent(uuid, k -> new Inbox());
    }
}
