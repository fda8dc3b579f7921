// Stand-in for the app's backend: the in-memory state the endpoints share (users and their tokens,
// uploaded files); each area's reference data is a json file of its own.
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {
    public final Map<String, User> byToken = new ConcurrentHashMap<>();
    public final Map<String, User> byPhone = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Map<String, ImApi.Inbox> im = new ConcurrentHashMap<>(); // IM inboxes by uuid (ImApi)
    public final Map<String, RtcApi.Room> rtc = new ConcurrentHashMap<>(); // voice-call rooms by id (RtcApi)
    public final Map<String, Integer> unread = new ConcurrentHashMap<>(); // unread site messages by user id (AppApi)
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>(); // the SMS code last sent to each phone (LoginApi)
    public final Map<String, Long> smsSentAt = new ConcurrentHashMap<>(); // when it was sent, ms (LoginApi)
    public final Map<String, java.util.List<Map<String, Object>>> service = new ConcurrentHashMap<>(); // customer-service talk by user id (LoginApi)
    public final MarketApi.Data market = new MarketApi.Data(); // favourites, coupons, store orders (MarketApi)
    public final AccountBApi.Data accountB = new AccountBApi.Data(); // messages, feedback, circle shares (AccountBApi)
    public final Map<String, java.util.List<Map<String, Object>>> chat = new ConcurrentHashMap<>(); // chat records by order id (ChatApi)
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>(); // orders by order_id, as order/order_info sends them (OrderApi)
    public final AccountApi.Data account = new AccountApi.Data(); // address book, emergency contacts, wallet, red packets (AccountApi)
    public final Map<String, double[]> positions = new ConcurrentHashMap<>(); // drivers' and runners' positions {lat, lng} by uuid (AppChatApi)
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** A signed-up user: info holds the fields user/userInfo sends. */
    public static final class User {
        public final Map<String, Object> info = new LinkedHashMap<>();
        public String token;

        public String id() {
            return String.valueOf(info.get("id"));
        }

        public String uuid() {
            return String.valueOf(info.get("uuid"));
        }
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** The user of the phone, made on its first sign-in; a new sign-in gives a new token. */
    public synchronized User signIn(String phone) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = new User();
            Map<String, Object> i = u.info;
            i.put("id", String.valueOf(nextId()));
            i.put("uuid", "u" + phone);
            i.put("phone", phone);
            i.put("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            i.put("headimg", "");
            i.put("sex", 1);
            i.put("money", "0.00");
            i.put("losemoney", "0.00");
            i.put("status", 1);
            i.put("is_ring", 1);
            i.put("is_shake", 1);
            i.put("blacklist", 0);
            i.put("guide", 0);
            for (String k : new String[]{"other_id", "lat", "lng", "ali_number", "home", "create_time", "active_time",
                    "wechat_id", "qq_id", "micro_id", "jitter_id", "telephone", "pname", "cname", "aname",
                    "shop_aid", "shop_aname", "meal_aid", "meal_aname", "circle_aid", "circle_aname",
                    "circle_pid", "circle_pname", "circle_cid", "circle_cname"}) {
                i.put(k, "");
            }
            i.put("pid", 0);
            i.put("cid", 0);
            i.put("aid", 0);
            byPhone.put(phone, u);
        }
        if (u.token != null) byToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
        return u;
    }

    public void signOut(User u) {
        if (u.token != null) byToken.remove(u.token);
        u.token = null;
    }

    /** Reference data of an area: backend/&lt;name&gt;.json beside these classes. */
    public static Map<String, Object> loadData(String name) {
        try (Reader reader = new InputStreamReader(State.class.getResourceAsStream("/backend/" + name + ".json"), StandardCharsets.UTF_8)) {
            return Backend.GSON.fromJson(reader, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("backend/" + name + ".json", e);
        }
    }
}
