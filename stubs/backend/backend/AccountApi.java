// Stand-in for the app's backend: the user's own account: profile fields and head image, log-off (the user is gone:
// the phone's next sign-in is a new user), the security centre's emergency contacts (at most 3) and police call (a
// call only while an order of the user is under way, status 4-9), the address book (the default first), the wallet
// (what credit(...) puts there, e.g. a lottery prize) and chat red packets (made unpaid; no payment service here pays).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountApi {
    private static final String PHONE = "1\\d{10}";

    /** What the account keeps: lists by user id, red packets by pay_id. */
    public static final class Data {
        public final Map<String, List<Map<String, Object>>> addresses = new ConcurrentHashMap<>();
        public final Map<String, List<Map<String, Object>>> contacts = new ConcurrentHashMap<>();
        public final Map<String, List<Map<String, Object>>> wallet = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> redPackets = new ConcurrentHashMap<>();
    }

    private AccountApi() {
    }

    static void register(Backend b) {
        Data d = b.state.account;
        b.route("user/updateUserInfo", r -> {
            State.User u = r.user();
            String type = r.need("type");
            boolean onOff = type.equals("is_ring") || type.equals("is_shake"); // the notification switches
            if (type.equals("name")) u.info.put("name", r.need("param"));
            else if (type.equals("sex") || onOff) u.info.put(type, r.getInt("param", 0));
            else throw new Reply(0, "参数错误");
            throw new Reply(100, onOff ? "设置成功" : "修改成功");
        });
        b.route("user/updateHeadimg", r -> {
            r.user().info.put("headimg", SiteApi.store(b, r, "file").get(0));
            throw new Reply(100, "头像修改成功");
        });
        b.route("user/cancel", r -> {
            State.User u = r.user();
            b.state.signOut(u);
            b.state.byPhone.remove((String) u.info.get("phone"));
            for (Map<String, ?> m : List.of(d.addresses, d.contacts, d.wallet)) m.remove(u.id());
            return null;
        });

        b.route("user/urgentList", r -> d.contacts.getOrDefault(r.user().id(), List.of()));
        b.route("user/addUrgent", r -> {
            State.User u = r.user();
            List<Map<String, Object>> list = list(d.contacts, u);
            if (list.size() >= 3) throw new Reply(0, "最多添加3位紧急联系人");
            Map<String, Object> c = contact(r, new LinkedHashMap<>());
            c.put("id", b.state.nextId());
            c.put("uid", Integer.parseInt(u.id()));
            c.put("relation", "");
            c.put("style", 0);
            c.put("create_time", (int) (System.currentTimeMillis() / 1000));
            list.add(c);
            return null;
        });
        b.route("user/editUrgent", r -> {
            contact(r, one(d.contacts, r, "联系人不存在"));
            return null;
        });
        b.route("user/delUrgent", r -> {
            d.contacts.get(r.user().id()).remove(one(d.contacts, r, "联系人不存在"));
            return null;
        });
        b.route("user/call110", r -> {
            String me = r.user().id();
            for (Map<String, Object> o : b.state.orders.values()) {
                int status = ((Number) o.get("status")).intValue();
                if (me.equals(o.get("uid")) && status >= 4 && status <= 9) return Map.of("type", 1);
            }
            throw new Reply(100, "暂无进行中的行程，如遇紧急情况请直接拨打110", Map.of("type", 0));
        });

        b.route("legwork/addressList", r -> addressBook(b, r.user()));
        b.route("legwork/addressAdd", r -> {
            State.User u = r.user();
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", b.state.nextId());
            list(d.addresses, u).add(address(d, u, r, a));
            throw new Reply(100, "添加成功");
        });
        b.route("legwork/updateAddressData", r -> {
            address(d, r.user(), r, one(d.addresses, r, "地址不存在"));
            throw new Reply(100, "修改成功");
        });
        b.route("legwork/addressDel", r -> {
            d.addresses.get(r.user().id()).remove(one(d.addresses, r, "地址不存在"));
            throw new Reply(100, "删除成功");
        });

        b.route("user/my_wallet", r -> {
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Map<String, Object> w : d.wallet.getOrDefault(r.user().id(), List.of())) {
                Map<String, Object> e = new LinkedHashMap<>(w);
                e.put("ex_time", Long.parseLong((String) w.get("end_time")) - now);
                reply.add(e);
            }
            return reply;
        });

        b.route("order/active_red_envelope", r -> {
            State.User u = r.user();
            Map<String, Object> o = b.state.orders.get(r.need("order_id"));
            if (o == null || !u.id().equals(o.get("uid"))) throw new Reply(0, "订单不存在");
            BigDecimal price = new BigDecimal(r.need("price")).setScale(2, RoundingMode.HALF_UP);
            if (price.signum() <= 0) throw new Reply(0, "请输入红包金额");
            String phone = (String) u.info.get("phone");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("pay_id", "RP" + b.state.nextId());
            p.put("order_id", o.get("order_id"));
            p.put("push_id", r.get("push_id"));
            p.put("price", price.toPlainString());
            p.put("title", r.need("title"));
            p.put("create_time", System.currentTimeMillis() / 1000);
            p.put("user_id", u.id());
            p.put("user_headimg", u.info.get("headimg"));
            p.put("phone", phone.substring(phone.length() - 4));
            p.put("driver_id", o.getOrDefault("driver_id", ""));
            p.put("driver_name", o.getOrDefault("driver_name", ""));
            p.put("driver_headimg", "");
            p.put("receive", 1); // 1: not received (it is never paid here)
            p.put("receive_time", 0);
            d.redPackets.put((String) p.get("pay_id"), p);
            return p;
        });
        b.route("order/red_details", r -> {
            r.user();
            Map<String, Object> p = d.redPackets.get(r.need("pay_id"));
            if (p == null) throw new Reply(0, "红包不存在");
            return p;
        });
    }

    /** What WeChat (type 1) or Alipay (2) needs to pay the user's red packet of the form's order_id (its pay_id); null if no such
     * packet (order/order_discounts_price of OrderApi then pays an order). */
    static Object redPacketPay(Backend b, Request r) throws Reply {
        Map<String, Object> p = b.state.account.redPackets.get(r.need("order_id"));
        if (p == null || !p.get("user_id").equals(r.user().id())) return null;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (r.getInt("type", 0) == 2) {
            return "method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + p.get("pay_id")
                    + "\",\"total_amount\":\"" + p.get("price") + "\"}&sign=" + nonce;
        }
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", "wx0000000000000000");
        wx.put("partnerid", "1600000000");
        wx.put("prepayid", "wx" + p.get("pay_id") + nonce.substring(0, 8));
        wx.put("noncestr", nonce);
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", nonce.toUpperCase());
        return wx;
    }

    /** The user's addresses, the default first (what the address book shows and an order page can offer). */
    public static List<Map<String, Object>> addressBook(Backend b, State.User u) {
        List<Map<String, Object>> list = new ArrayList<>(b.state.account.addresses.getOrDefault(u.id(), List.of()));
        list.sort(Comparator.comparingInt(a -> -(Integer) a.get("def")));
        return list;
    }

    /** Puts money in the user's wallet (a prize, say) for seconds from now; ruleUrl is the page of its rules. */
    public static void credit(Backend b, State.User u, String name, String price, long seconds, String ruleUrl) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("name", name);
        w.put("price", price);
        w.put("rule_content_url", ruleUrl);
        w.put("create_time", String.valueOf(now));
        w.put("end_time", String.valueOf(now + seconds));
        list(b.state.account.wallet, u).add(w);
    }

    private static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> lists, State.User u) {
        return lists.computeIfAbsent(u.id(), k -> new CopyOnWriteArrayList<>());
    }

    /** The user's entry of the form's id. */
    private static Map<String, Object> one(Map<String, List<Map<String, Object>>> lists, Request r, String missing) throws Reply {
        String id = r.need("id");
        for (Map<String, Object> m : lists.getOrDefault(r.user().id(), List.of())) if (String.valueOf(m.get("id")).equals(id)) return m;
        throw new Reply(0, missing);
    }

    private static Map<String, Object> contact(Request r, Map<String, Object> c) throws Reply {
        String name = r.need("name"), phone = r.need("phone");
        if (!phone.matches(PHONE)) throw new Reply(0, "请输入正确的手机号");
        c.put("name", name);
        c.put("phone", phone);
        c.put("sharing", r.getInt("sharing", 0));
        return c;
    }

    /** Fills the address from the form; a new default takes the mark from the others. */
    private static Map<String, Object> address(Data d, State.User u, Request r, Map<String, Object> a) throws Reply {
        String name = r.need("name"), phone = r.need("phone"), address = r.need("address");
        if (!phone.matches(PHONE)) throw new Reply(0, "请输入正确的手机号");
        int def = r.getInt("def", 0);
        if (def == 1) for (Map<String, Object> other : list(d.addresses, u)) other.put("def", 0);
        a.put("name", name);
        a.put("sex", r.getInt("sex", 1));
        a.put("phone", phone);
        a.put("area", "");
        a.put("address", address);
        a.put("address_detail", r.get("address_detail"));
        a.put("address_name", r.get("address_name"));
        a.put("address_type", r.getInt("address_type", 5));
        a.put("def", def);
        a.put("lat", r.get("lat"));
        a.put("lng", r.get("lng"));
        a.put("aid", r.get("aid"));
        return a;
    }
}
