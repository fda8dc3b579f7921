// Stand-in for the app's backend: sign-in and the help and service pages of the drawer menu. An SMS code (there is no
// SMS here: it is printed on the console and kept in State.smsCodes) signs its phone in once within 5 minutes, by phone
// (login/login) or binding a third-party account to the phone (login/ThirdLand by class: 1 WeChat, 2 QQ, 3 Weibo;
// login/aliLogin); a new phone is a new user. Also the Alipay authorization string, the device log of a sign-in, the help
// centre's groups (login.json) and the user's customer-service talk (State.service, opened by the service's greeting).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoginApi {
    /** How long an SMS code can be used. */
    static final long CODE_MS = 5 * 60_000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The user-info field that keeps a bound third-party account, by the account's class. */
    private static final Map<String, String> BOUND = Map.of("1", "wechat_id", "2", "qq_id", "3", "micro_id");
    private static final Map<String, Object> DATA = State.loadData("login");

    private LoginApi() {
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        State s = b.state;
        b.route("login/index", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Reply(0, "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.smsCodes.put(phone, code);
            s.smsSentAt.put(phone, System.currentTimeMillis());
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            throw new Reply(100, "验证码已发送");
        });
        b.route("login/login", r -> token(signIn(s, r)));
        b.route("login/ThirdLand", r -> {
            String field = BOUND.get(r.need("class"));
            if (field == null) throw new Reply(0, "不支持的登录方式");
            return token(bind(s, r, field, r.need("id")));
        });
        b.route("login/aliLogin", r -> token(bind(s, r, "ali_number", r.need("ali_id"))));
        b.route("login/aliAuthInfo", r -> "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get"
                + "&auth_type=AUTHACCOUNT&scope=kuaijie&target_id=" + s.nextId());
        b.route("order/phone_log", r -> null);
        b.route("site/get_help", r -> DATA.get("help"));
        Map<String, Object> service = (Map<String, Object>) DATA.get("service");
        b.route("user/service_history", r -> {
            State.User u = r.user();
            List<Map<String, Object>> talk = talk(b, u);
            List<Map<String, Object>> reply = new ArrayList<>();
            synchronized (talk) {
                for (Map<String, Object> record : talk) {
                    Map<String, Object> t = new LinkedHashMap<>(record);
                    t.put("create_time", String.valueOf(t.get("create_time")));
                    t.put("user_id", u.id());
                    t.put("user_uuid", u.uuid());
                    t.put("user", person(u.info.get("name"), u.info.get("headimg"), u.id()));
                    t.put("driver_id", "service");
                    t.put("driver_uuid", "service");
                    t.put("driver", person(service.get("name"), service.get("headimg"), "service"));
                    for (String k : new String[]{"is_read", "is_receive", "order_id", "show_data", "style", "tid", "p_show"}) t.put(k, "");
                    reply.add(t);
                }
            }
            return reply;
        });
    }

    /** The user's talk with customer service: a record of direction 1 (the user's) or 2 (the service's), sent now. */
    public static Map<String, Object> say(Backend b, State.User u, int direction, int type, String content) {
        List<Map<String, Object>> talk = talk(b, u);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(b.state.nextId()));
        r.put("direction", direction);
        r.put("type", type);
        r.put("content", content);
        r.put("create_time", System.currentTimeMillis() / 1000);
        talk.add(r);
        return r;
    }

    /** The user's talk, opened by the service's greeting (login.json). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> talk(Backend b, State.User u) {
        boolean first = !b.state.service.containsKey(u.id());
        List<Map<String, Object>> talk = b.state.service.computeIfAbsent(u.id(), k -> Collections.synchronizedList(new ArrayList<>()));
        if (first) {
            for (String text : (List<String>) ((Map<String, Object>) DATA.get("service")).get("greeting")) {
                say(b, u, 2, 20, Backend.GSON.toJson(Map.of("P", Map.of("TEXT", text))));
            }
        }
        return talk;
    }

    /** The phone's user when the code is the one sent to it within CODE_MS; the code is used up. */
    private static State.User signIn(State s, Request r) throws Reply {
        String phone = r.need("phone");
        if (!r.need("code").equals(s.smsCodes.get(phone))) throw new Reply(0, "验证码错误");
        if (System.currentTimeMillis() - s.smsSentAt.get(phone) > CODE_MS) throw new Reply(0, "验证码已过期，请重新获取");
        s.smsCodes.remove(phone);
        return s.signIn(phone);
    }

    /** Signs in by code and keeps the third-party account on the user; a new user takes its name and picture. */
    private static State.User bind(State s, Request r, String field, String id) throws Reply {
        boolean fresh = !s.byPhone.containsKey(r.get("phone"));
        State.User u = signIn(s, r);
        u.info.put(field, id);
        if (fresh && !r.get("name").isEmpty()) u.info.put("name", r.get("name"));
        if (fresh) u.info.put("headimg", r.get("headimg"));
        return u;
    }

    private static Map<String, Object> token(State.User u) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 1);
        reply.put("token", u.token);
        return reply;
    }

    private static Map<String, Object> person(Object name, Object headimg, String id) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("headimg", headimg);
        p.put("id", id);
        return p;
    }
}
