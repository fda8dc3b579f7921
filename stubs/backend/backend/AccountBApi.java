// Stand-in for the app's backend: account screens II. Feedback; the site messages of five categories (1 system,
// 2 loose change, 3 coupons, 4 orders, 5 complaints) with their read state, kept per user and counted into State.unread
// (what iteration/red_dot reports); removing favourites; the regions of account_b.json (province, cities, districts)
// and saving the home, circle, store and meal areas; the ring and shake switches; sharing to the circle; the carpool
// hall: waiting carpool orders (type 3, made by order/insert_order) of the area, joined up to CARPOOL_SEATS people.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountBApi {
    static final int CARPOOL_SEATS = 4;
    private static final String[] CATEGORIES = {"system", "loose", "coupon", "order", "complaint"};
    private static final String[] CATEGORY_NAMES = {"系统消息", "零钱消息", "优惠券消息", "订单消息", "投诉消息"};

    /** What this area keeps: the messages of each user id (oldest first), feedback and circle shares as sent. */
    public static final class Data {
        public final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
        public final List<Map<String, String>> feedback = new ArrayList<>();
        public final List<Map<String, String>> shares = new ArrayList<>();
    }

    private AccountBApi() {
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        Data d = b.state.accountB;
        List<Map<String, Object>> provinces = (List<Map<String, Object>>) State.loadData("account_b").get("regions");

        b.route("orderx/product_feedback", r -> {
            State.User u = r.user();
            Map<String, String> f = new LinkedHashMap<>();
            f.put("uid", u.id());
            f.put("content", r.need("content"));
            f.put("image", r.get("image"));
            synchronized (d.feedback) {
                d.feedback.add(f);
            }
            message(b, u, 1, 3, "反馈已收到", "感谢您的反馈，我们会尽快处理");
            return null;
        });

        b.route("orderx/messageList", r -> {
            List<Map<String, Object>> all = messages(d, r.user());
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (all) {
                for (int c = 1; c <= CATEGORIES.length; c++) {
                    Map<String, Object> newest = null;
                    int unread = 0;
                    for (Map<String, Object> m : all) {
                        if (!Integer.valueOf(c).equals(m.get("category"))) continue;
                        newest = m;
                        unread += (Integer) m.get("is_read") == 0 ? 1 : 0;
                    }
                    if (newest == null) continue;
                    Map<String, Object> head = new LinkedHashMap<>();
                    head.put("create_time", newest.get("create_time1"));
                    head.put("title", newest.get("title"));
                    head.put("name", CATEGORY_NAMES[c - 1]);
                    head.put("type", String.valueOf(c));
                    head.put("is_read", unread == 0 ? 1 : 0);
                    reply.put(CATEGORIES[c - 1], head);
                }
            }
            return reply;
        });
        // One category's messages, newest first, in groups of one day; a page holds pagesize groups.
        b.route("orderx/message_list", r -> {
            List<Map<String, Object>> all = messages(d, r.user());
            int category = r.getInt("type", 1);
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            synchronized (all) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    Map<String, Object> m = all.get(i);
                    if (!Integer.valueOf(category).equals(m.get("category"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>(m);
                    row.remove("category");
                    days.computeIfAbsent(((String) m.get("create_time1")).substring(0, 10), k -> new ArrayList<>()).add(row);
                }
            }
            List<Object> groups = new ArrayList<>();
            for (List<Map<String, Object>> day : days.values()) groups.add(Map.of("list", day));
            int size = Math.max(1, r.getInt("pagesize", 10)), from = Math.min(groups.size(), (Math.max(1, r.getInt("page", 1)) - 1) * size);
            return groups.subList(from, Math.min(groups.size(), from + size));
        });
        Backend.Handler read = r -> {
            State.User u = r.user();
            List<Map<String, Object>> all = messages(d, u);
            synchronized (all) {
                for (Map<String, Object> m : all) {
                    if (m.get("id").equals(r.need("message_id"))) {
                        m.put("is_read", 1);
                        count(b, u);
                        return null;
                    }
                }
            }
            throw new Reply(0, "消息不存在");
        };
        b.route("orderx/message_read", read); // system messages
        b.route("orderx/read_message", read); // the other categories
        b.route("orderx/message_all_read", r -> {
            State.User u = r.user();
            List<Map<String, Object>> all = messages(d, u);
            synchronized (all) {
                for (Map<String, Object> m : all) m.put("is_read", 1);
                count(b, u);
            }
            throw new Reply(100, "已全部标为已读");
        });

        // The favourites of MarketApi's member/collectionStore; ids "5,8," (trailing comma).
        b.route("member/collectionDel", r -> {
            Map<String, String> c = b.state.market.collected(r.user());
            for (String id : r.need("ids").split(",")) c.remove(id.trim());
            throw new Reply(100, "删除成功");
        });

        // type p: the provinces; c: the cities of province id; a: the districts of city id; no type: the districts of
        // the city named (city).
        b.route("site/getRegion", r -> {
            List<Map<String, Object>> level = new ArrayList<>();
            String type = r.get("type");
            for (Map<String, Object> p : provinces) {
                if (type.equals("p")) level.add(p);
                for (Map<String, Object> c : children(p)) {
                    if (type.equals("c") && id(p).equals(r.get("id"))) level.add(c);
                    if (type.equals("a") && id(c).equals(r.get("id")) || type.isEmpty() && c.get("name").equals(r.get("city"))) {
                        level.addAll(children(c));
                    }
                }
            }
            List<Object> reply = new ArrayList<>();
            for (Map<String, Object> m : level) reply.add(Map.of("id", Integer.parseInt(id(m)), "name", m.get("name"), "pinyin", ""));
            return reply;
        });
        // The areas a user keeps: home (user/confirmArea), circle (county_circle) and store (shop_type 1) or meal (2).
        b.route("user/confirmArea", r -> saveArea(provinces, r, ""));
        b.route("county_circle/userAreaSave", r -> saveArea(provinces, r, "circle_"));
        b.route("store/userAreaSave", r -> saveArea(provinces, r, r.getInt("shop_type", 1) == 1 ? "shop_" : "meal_"));

        // Shares to the circle: text, and the order it is about (optional; its id or order_id).
        b.route("orderx/coil", r -> {
            State.User u = r.user();
            String orderId = r.get("order_id");
            if (!orderId.isEmpty() && b.state.orders.values().stream().noneMatch(o -> orderId.equals(o.get("id")) || orderId.equals(o.get("order_id")))) {
                throw new Reply(0, "订单不存在");
            }
            if (orderId.isEmpty() && r.get("content").isEmpty()) throw new Reply(0, "请输入要发布的内容");
            Map<String, String> s = new LinkedHashMap<>();
            s.put("uid", u.id());
            s.put("aid", r.get("aid"));
            s.put("order_id", orderId);
            s.put("content", r.get("content"));
            synchronized (d.shares) {
                d.shares.add(s);
            }
            throw new Reply(100, "发布成功");
        });

        b.route("orderx/get_new_order_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : b.state.orders.values()) {
                if (!"3".equals(o.get("type")) || !r.get("area").equals(o.get("area"))) continue;
                List<String> members = passengers(o);
                if (members.size() >= CARPOOL_SEATS) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"order_id", "audio", "place_address", "status"}) row.put(k, o.get(k));
                List<Object> heads = new ArrayList<>();
                for (String id : members) heads.add(user(b, id).info.get("headimg"));
                row.put("image", heads);
                row.put("create_time", time(Long.parseLong(String.valueOf(o.get("create_time")))));
                row.put("target_address", o.getOrDefault("target_address", ""));
                row.put("num", CARPOOL_SEATS - members.size());
                row.put("is_consult", 1); // a spoken order: the price is agreed with the driver
                row.put("order_price", "");
                rows.add(row);
            }
            rows.sort((x, y) -> ((String) y.get("order_id")).compareTo((String) x.get("order_id")));
            int size = Math.max(1, r.getInt("pagesize", 10)), from = Math.min(rows.size(), (Math.max(1, r.getInt("page", 1)) - 1) * size);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
        });
        b.route("orderx/carpool", r -> {
            State.User u = r.user();
            Map<String, Object> o = b.state.orders.get(r.need("order_id"));
            if (o == null || !"3".equals(o.get("type"))) throw new Reply(0, "拼车订单不存在");
            synchronized (o) {
                List<String> members = passengers(o);
                if (members.contains(u.id())) throw new Reply(0, "您已在该拼车中");
                if (members.size() >= CARPOOL_SEATS) throw new Reply(0, "该拼车人数已满");
                members.add(u.id());
            }
            message(b, user(b, (String) o.get("uid")), 4, 4, "拼车消息", "有乘客加入了您的拼车").put("extend_id", o.get("order_id"));
            return r.need("order_id");
        });
    }

    /**
     * A new unread message to the user in a category (1-5) with its own type (system messages: 1 about page, 2/7
     * circle post, 8/9 article, 11 notice, other: its link_url or notice); the caller may add circle_id, link_url or
     * extend_id (the order of categories 4 and 5) to the returned row.
     */
    public static Map<String, Object> message(Backend b, State.User u, int category, int type, String title, String brief) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(b.state.nextId()));
        m.put("category", category);
        m.put("type", type);
        m.put("title", title);
        m.put("brief", brief);
        m.put("create_time1", time(System.currentTimeMillis() / 1000));
        for (String k : new String[]{"circle_id", "link_url", "extend_id"}) m.put(k, "");
        m.put("is_read", 0);
        List<Map<String, Object>> all = messages(b.state.accountB, u);
        synchronized (all) {
            all.add(m);
            count(b, u);
        }
        return m;
    }

    private static List<Map<String, Object>> messages(Data d, State.User u) {
        return d.messages.computeIfAbsent(u.id(), k -> new ArrayList<>());
    }

    /** The user's unread count as iteration/red_dot reports it. */
    private static void count(Backend b, State.User u) {
        int n = 0;
        for (Map<String, Object> m : messages(b.state.accountB, u)) n += (Integer) m.get("is_read") == 0 ? 1 : 0;
        b.state.unread.put(u.id(), n);
    }

    /** Saves province, city and district (pid, cid, aid: a district of the city of the province) under the prefix. */
    private static Map<String, Object> saveArea(List<Map<String, Object>> provinces, Request r, String prefix) throws Reply {
        State.User u = r.user();
        for (Map<String, Object> p : provinces) {
            for (Map<String, Object> c : children(p)) {
                for (Map<String, Object> a : children(c)) {
                    if (!id(p).equals(r.get("pid")) || !id(c).equals(r.get("cid")) || !id(a).equals(r.get("aid"))) continue;
                    boolean home = prefix.isEmpty(); // the home area's ids are numbers, the others text
                    if (home || prefix.equals("circle_")) {
                        u.info.put(prefix + "pid", home ? (Object) Integer.parseInt(id(p)) : id(p));
                        u.info.put(prefix + "pname", p.get("name"));
                        u.info.put(prefix + "cid", home ? (Object) Integer.parseInt(id(c)) : id(c));
                        u.info.put(prefix + "cname", c.get("name"));
                    }
                    u.info.put(prefix + "aid", home ? (Object) Integer.parseInt(id(a)) : id(a));
                    u.info.put(prefix + "aname", a.get("name"));
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("price", null); // no price is tied to an area here
                    return reply;
                }
            }
        }
        throw new Reply(0, "请选择正确的省市区");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> region) {
        return (List<Map<String, Object>>) region.getOrDefault("children", List.of());
    }

    private static String id(Map<String, Object> region) {
        return String.valueOf(((Number) region.get("id")).intValue());
    }

    @SuppressWarnings("unchecked")
    private static List<String> passengers(Map<String, Object> order) {
        return (List<String>) order.computeIfAbsent("passengers", k -> new ArrayList<>(List.of((String) order.get("uid"))));
    }

    private static State.User user(Backend b, String id) {
        for (State.User u : b.state.byPhone.values()) if (u.id().equals(id)) return u;
        throw new IllegalStateException("no user " + id);
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
