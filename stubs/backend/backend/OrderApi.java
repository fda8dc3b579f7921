// Stand-in for the app's backend: the orders behind the order chats (State.orders, by order_id; the ids of taxi orders
// hold "CTC", of errands "PTO", anything else is a store order) and what the chat screens do with them: details,
// cancel, complaint, re-order, destination, rating, red packet, payment (WeChat and Alipay get their parameters and stay
// unpaid; offline and balance payments complete), lottery, share link, police, guide, voice minutes. The other party's
// cards (card(...)) reach the user as chat messages through ChatApi.post; the user's answers are stored as their records.
// Statuses: 1 waiting for a driver/runner, 2 cancelled, 3 accepted, 4 arrived, 5 on board, 8 delivered, 9 to pay,
// 10 paid, 11 rated.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OrderApi {
    private static final Map<String, Object> DATA = State.loadData("order");

    private OrderApi() {
    }

    static void register(Backend b) {
        b.route("order/order_info", r -> order(b, r));
        b.route("order/cancelOrdernew", r -> {
            Map<String, Object> o = order(b, r);
            int status = num(o, "status");
            if (status != 1 && status != 3 && status != 4) throw new Reply(0, "当前订单状态不能取消");
            String fee = (String) DATA.get("cancel_fee");
            if (status != 1 && !"1".equals(r.get("is_confirm"))) {
                throw cancelReply("司机已接单，取消订单需支付取消费" + fee + "元，确定取消吗？", 1);
            }
            o.put("status", 2);
            if (status != 1) {
                o.put("cancel_id", "QX" + o.get("id"));
                card(b, (String) o.get("order_id"), 46);
            }
            ChatApi.post(b, (String) o.get("order_id"), owner(b, o).uuid(), "system", 5, "{\"M\":\"订单已取消\"}", null);
            throw cancelReply("订单已取消", 0);
        });
        b.route("order/order_again", r -> again(order(b, r)));
        b.route("legwork/legwork_order_again", r -> again(order(b, r)));
        b.route("order/complainb", r -> {
            Map<String, Object> o = order(b, r);
            if (num(o, "ccomplaint") == 1) throw new Reply(0, "您已成功投诉，请耐心等待处理");
            return card(b, (String) o.get("order_id"), 94);
        });
        b.route("order/complain", r -> {
            Map<String, Object> o = order(b, r);
            Map<String, Object> form = last(b, o, List.of(94, 135));
            if (form == null) throw new Reply(0, "请先发起投诉");
            JsonObject c = JsonParser.parseString((String) form.get("content")).getAsJsonObject();
            c.addProperty("S", 38);
            c.addProperty("C", r.need("content"));
            c.addProperty("I", r.get("images"));
            ChatApi.post(b, (String) o.get("order_id"), owner(b, o).uuid(), "system", 38, c.toString(), (String) form.get("id"));
            o.put("ccomplaint", 1);
            return "投诉成功";
        });
        b.route("orderx/complaint_handling", r -> {
            Map<String, Object> o = order(b, r);
            answer(b, o, r.need("push_id"), 89, c -> c.addProperty("T", r.getInt("type", 2)));
            return "提交成功";
        });
        b.route("order/set_order_destination", r -> {
            Map<String, Object> o = order(b, r);
            String target = r.need("target_address");
            answer(b, o, r.need("push_id"), 27, c -> c.addProperty("H", 2));
            o.put("target_address", target);
            return mine(b, o, 29, "{\"S\":29,\"M\":" + Backend.GSON.toJson(target) + ",\"P\":{\"TEXT\":" + Backend.GSON.toJson(target) + "}}");
        });
        b.route("order/lgnore_address", r -> {
            Map<String, Object> o = order(b, r);
            answer(b, o, r.need("push_id"), 27, c -> c.addProperty("H", 2));
            return mine(b, o, 27, "{\"S\":27,\"M\":\"\"}");
        });
        b.route("iteration/rating", r -> DATA.get("rating"));
        b.route("order/user_to_star", r -> {
            Map<String, Object> o = order(b, r);
            int star = r.getInt("star", 0);
            List<String> keys = List.of(r.need("keys").split(","));
            List<Map<String, Object>> taps = new ArrayList<>();
            for (Map<String, Object> tag : tags(star)) {
                Map<String, Object> t = new LinkedHashMap<>(tag);
                t.put("t", keys.contains(String.valueOf(tag.get("key"))) ? 1 : 0);
                taps.add(t);
            }
            Map<String, Object> card = answer(b, o, r.need("push_id"), -1, c -> {
                c.addProperty("T", 1);
                c.addProperty("F", star);
                JsonObject p = new JsonObject();
                p.add("TAPS", Backend.GSON.toJsonTree(taps));
                c.add("P", p);
            });
            o.put("status", 11);
            return card;
        });
        b.route("order/down_red_envelope", r -> {
            Map<String, Object> o = null;
            for (Map<String, Object> x : b.state.orders.values()) if (x.get("id").equals(r.need("order_id"))) o = x;
            if (o == null || !o.get("uid").equals(r.user().id())) throw new Reply(0, "订单不存在");
            answer(b, o, r.need("push_id"), 72, c -> c.addProperty("H", 2));
            mine(b, o, 69, "{\"S\":69,\"H\":2,\"M\":" + Backend.GSON.toJson(r.get("title")) + ",\"P\":{\"PRICE\":"
                    + Backend.GSON.toJson(r.get("price")) + "}}");
            return "已拒绝";
        });
        b.route("order/pay_cancel_order", r -> {
            Map<String, Object> o = null;
            for (Map<String, Object> x : b.state.orders.values()) if (r.need("order_id").equals(x.get("cancel_id"))) o = x;
            if (o == null || !o.get("uid").equals(r.user().id())) throw new Reply(0, "账单不存在");
            return payParameters(o, r.getInt("payment", 0), (String) DATA.get("cancel_fee"));
        });
        b.route("order/order_discounts_price", r -> {
            Object redPacket = AccountApi.redPacketPay(b, r);
            if (redPacket != null) return redPacket;
            if ("PT".equals(r.get("order_type"))) return PaotuiApi.pay(b, r);
            Map<String, Object> o = toPay(order(b, r));
            return payParameters(o, r.getInt("type", 0), new BigDecimal((String) o.get("price"))
                    .subtract(new BigDecimal((String) o.get("bonus"))).max(BigDecimal.ZERO).toPlainString());
        });
        b.route("order/doneOrder", r -> paid(b, toPay(order(b, r))));
        b.route("order/notify_balance", r -> {
            Map<String, Object> o = toPay(order(b, r));
            if (new BigDecimal((String) o.get("bonus")).compareTo(new BigDecimal((String) o.get("price"))) < 0) {
                throw new Reply(0, "余额不足");
            }
            return paid(b, o);
        });
        b.route("site/get_bonus", r -> {
            Map<String, Object> o = order(b, r);
            if (num(o, "status") < 10 || o.containsKey("lottery")) throw new Reply(0, "暂无抽奖机会");
            return DATA.get("prizes");
        });
        b.route("site/get_bonuss", r -> {
            Map<String, Object> o = order(b, r);
            if (num(o, "status") < 10 || o.containsKey("lottery")) throw new Reply(0, "您已抽过奖了");
            List<?> prizes = (List<?>) DATA.get("prizes");
            Object prize = prizes.get(Integer.parseInt((String) o.get("id")) % prizes.size());
            o.put("lottery", prize);
            return prize;
        });
        b.route("iteration/duan", r -> {
            r.user();
            return b.baseUrl() + "s/" + r.get("type") + "/" + r.need("id");
        });
        b.route("iteration/guide", r -> {
            r.user().info.put("guide", r.getInt("guide", 0));
            return "";
        });
        b.route("order/over", r -> {
            String me = r.user().id();
            if (b.state.orders.values().stream().anyMatch(o -> me.equals(o.get("uid")) && num(o, "status") >= 10)) {
                throw new Reply(101, "已完成过订单");
            }
            return "";
        });
        // Calls may last voice_minutes a user; what is used is read off the "hung up" call records (seconds) of the
        // user's orders, whichever side hung up.
        b.route("site/remainingTime", r -> {
            String me = r.user().id();
            long used = 0;
            for (List<Map<String, Object>> chat : b.state.chat.values()) {
                synchronized (chat) {
                    for (Map<String, Object> m : chat) {
                        Map<String, Object> o = b.state.orders.get(m.get("order_id"));
                        if (num(m, "type") != 60 || o == null || !me.equals(o.get("uid"))) continue;
                        JsonObject call = JsonParser.parseString(JsonParser.parseString((String) m.get("content"))
                                .getAsJsonObject().get("M").getAsString()).getAsJsonObject();
                        if (call.get("voiceCallStatus").getAsInt() == 6) used += call.get("seconds").getAsLong();
                    }
                }
            }
            return Collections.singletonMap("voice_status", used < num(DATA, "voice_minutes") * 60L ? 1 : 0);
        });
        b.route("order/confirm_order", r -> {
            Map<String, Object> o = order(b, r);
            if (num(o, "status") != 8) throw new Reply(0, "订单未送达");
            answer(b, o, r.need("push_id"), 117, c -> c.addProperty("status", 1));
            o.put("status", "1".equals(o.get("legwork_pay_status")) ? 10 : 9);
            return "确认收货成功";
        });
        b.route("legwork/confirm_rake_fee", r -> {
            Map<String, Object> o = order(b, r);
            int status = r.getInt("status", 0);
            Map<String, Object> card = answer(b, o, r.need("push_id"), 122, c -> c.addProperty("status", 2));
            JsonObject c = JsonParser.parseString((String) card.get("content")).getAsJsonObject();
            c.addProperty("status", status);
            mine(b, o, status == 1 ? 124 : 125, c.toString());
            if (status == 1) o.put("delivery_status", "1");
            return "";
        });
    }

    /** A new order of the user: kind "CTC" (taxi), "PTO" (errand) or "S" (store), status 1, from order.json's defaults. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> create(Backend b, State.User user, String kind) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = String.valueOf(b.state.nextId());
        o.put("id", id);
        o.put("order_id", kind + id);
        o.put("uid", user.id());
        o.put("status", 1);
        o.put("create_time", System.currentTimeMillis() / 1000);
        o.put("update_time", null);
        o.put("bonus", "0.00");
        o.put("discount_id", "0");
        o.put("red_price", "0");
        o.put("ccomplaint", 0);
        o.put("tnum", 0);
        o.put("pnum", 0);
        o.put("tui", 3);
        o.put("driver_name", "");
        o.putAll((Map<String, Object>) DATA.get(kind.equals("CTC") ? "taxi" : kind.equals("PTO") ? "errand" : "store"));
        b.state.orders.put(kind + id, o);
        return o;
    }

    /** Moves the order to status; from 3 on it has its driver, runner or store. The chat hears of it (a system text, 100). */
    @SuppressWarnings("unchecked")
    public static void setStatus(Backend b, String orderId, int status) throws Reply {
        Map<String, Object> o = b.state.orders.get(orderId);
        o.put("status", status);
        if (status >= 3) o.putAll((Map<String, Object>) ((Map<String, Object>) DATA.get("parties")).get(party(o)));
        ChatApi.post(b, orderId, owner(b, o).uuid(), "system", 100, "{\"M\":\"订单状态已更新\"}", null);
    }

    /**
     * Posts the card of type (order.md §1.2) to the order's chat from the party that sends it, its content made from the
     * order; the bills (31, 118, 128) bring the order to be paid (9), the delivery (117) to delivered (8).
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> card(Backend b, String orderId, int type) throws Reply {
        Map<String, Object> o = b.state.orders.get(orderId);
        Map<String, Object> c = new LinkedHashMap<>();
        String as = "system";
        switch (type) {
            case 27:
                c.put("S", 27);
                c.put("H", 1);
                as = party(o);
                break;
            case 31:
                c.putAll(Map.of("S", 31, "paywx", 1, "payalipay", 1, "payxx", 1));
                as = party(o);
                o.put("status", 9);
                break;
            case 33: case 133: case 134:
                c.putAll(Map.of("S", type, "T", 0, "F", 0, "M", "请对本次服务进行评价", "P", Map.of("TAPS", List.of())));
                break;
            case 46:
                c.putAll(Map.of("S", 46, "T", 1, "M", "取消订单费用", "P", Map.of("PRICE", DATA.get("cancel_fee")),
                        "cancel_id", o.getOrDefault("cancel_id", ""), "paywx", 1, "payalipay", 1));
                break;
            case 72:
                c.putAll(Map.of("S", 72, "H", 1, "M", "司机向您索要红包", "P", Map.of("PRICE", DATA.get("red_packet"))));
                as = party(o);
                break;
            case 89:
                c.putAll(Map.of("M", "您的投诉平台已处理，请确认处理结果", "T", 1));
                break;
            case 94: case 135:
                c.putAll(Map.of("S", type, "M", "请描述您遇到的问题"));
                break;
            case 117:
                c.put("status", 0);
                as = party(o);
                o.put("status", 8);
                break;
            case 118: case 128:
                c.put("zprice", o.get("zprice"));
                as = party(o);
                o.put("status", 9);
                break;
            case 120:
                Map<String, Object> old = (Map<String, Object>) o.get("target_user_address");
                c.put("user_address", Map.of("old", old, "new", o.getOrDefault("new_user_address", old)));
                break;
            case 122:
                c.putAll(Map.of("M", "修改地址需支付调度费", "fee", DATA.get("dispatch_fee"), "S", "122", "P", "", "status", 0));
                as = party(o);
                break;
            case 127:
                c.put("status", 1);
                as = party(o);
                break;
            default: // 130, 131, 132 and other notices
                c.put("M", "订单消息");
                as = type == 130 ? party(o) : "system";
        }
        return ChatApi.post(b, orderId, owner(b, o).uuid(), as, type, Backend.GSON.toJson(c), null);
    }

    /** The user's order of the form's order_id. */
    static Map<String, Object> order(Backend b, Request r) throws Reply {
        Map<String, Object> o = b.state.orders.get(r.need("order_id"));
        if (o == null || !o.get("uid").equals(r.user().id())) throw new Reply(0, "订单不存在");
        return o;
    }

    private static String party(Map<String, Object> o) {
        String id = (String) o.get("order_id");
        return id.contains("CTC") ? "driver" : id.contains("PTO") ? "runner" : "store";
    }

    static State.User owner(Backend b, Map<String, Object> o) throws Reply {
        for (State.User u : b.state.byPhone.values()) if (u.id().equals(o.get("uid"))) return u;
        throw new Reply(0, "用户不存在");
    }

    /** The answer to a cancel, its message both in the reply (as the old chat reads it) and in its data. */
    private static Reply cancelReply(String msg, int isPay) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg", msg);
        m.put("is_pay", isPay);
        return new Reply(100, msg, m);
    }

    /** Calls the order out again: no one has turned it down yet, and its six minutes start anew. */
    private static Object again(Map<String, Object> o) throws Reply {
        if (num(o, "status") != 1) throw new Reply(0, "订单已被接单");
        o.put("pnum", 0);
        o.put("tnum", 0);
        o.put("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return "已重新叫单";
    }

    private static Map<String, Object> toPay(Map<String, Object> o) throws Reply {
        if (num(o, "status") != 9) throw new Reply(0, num(o, "status") >= 10 ? "订单已支付" : "订单暂不能支付");
        return o;
    }

    /** Paid (offline or from the balance): the user's "paid" record (32), status 10, and the notice of it over IM. */
    private static Object paid(Backend b, Map<String, Object> o) throws Reply {
        o.put("status", 10);
        mine(b, o, 32, "{\"S\":32,\"M\":\"已支付\",\"PRICE\":" + Backend.GSON.toJson(o.get("price")) + "}");
        String notice = Backend.GSON.toJson(Map.of("S", 32, "P", o.get("order_id"), "M", "订单已支付"));
        ImApi.deliver(b, owner(b, o).uuid(), "system", Backend.GSON.toJson(Map.of("Y", "T", "F", "system", "I", "", "C", notice)));
        return "支付成功";
    }

    /** What WeChat (1) or Alipay (2) needs to pay amount for the order; nothing here ever reports it paid. */
    static Object payParameters(Map<String, Object> o, int way, String amount) throws Reply {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (way == 1) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", DATA.get("wechat_appid"));
            wx.put("partnerid", "1600000000");
            wx.put("prepayid", "wx" + o.get("id") + nonce.substring(0, 8));
            wx.put("noncestr", nonce);
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", Integer.toHexString((o.get("id") + nonce + amount).hashCode()).toUpperCase());
            return wx;
        }
        if (way == 2) {
            return "app_id=" + DATA.get("alipay_appid") + "&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + o.get("order_id") + "\",\"total_amount\":\"" + amount + "\"}&sign=" + nonce;
        }
        throw new Reply(0, "不支持的支付方式");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tags(int star) {
        for (Map<String, Object> s : (List<Map<String, Object>>) DATA.get("rating")) {
            if (num(s, "star") == star) return (List<Map<String, Object>>) s.get("stara");
        }
        return List.of();
    }

    /** The order's newest record of one of the types, or null. */
    private static Map<String, Object> last(Backend b, Map<String, Object> o, List<Integer> types) {
        List<Map<String, Object>> chat = b.state.chat.getOrDefault((String) o.get("order_id"), List.of());
        synchronized (chat) {
            for (int i = chat.size() - 1; i >= 0; i--) if (types.contains(num(chat.get(i), "type"))) return chat.get(i);
        }
        return null;
    }

    interface Change {
        void apply(JsonObject content);
    }

    /**
     * The user's answer to the card pushId (of type, -1: any): its content changed in the chat. It is not sent back to
     * the user over IM: the app shows its own answer (an echo would reload the chat under the app's local copy).
     */
    static Map<String, Object> answer(Backend b, Map<String, Object> o, String pushId, int type, Change change) throws Reply {
        String orderId = (String) o.get("order_id");
        Map<String, Object> card = null;
        for (Map<String, Object> m : b.state.chat.getOrDefault(orderId, List.of())) if (m.get("id").equals(pushId)) card = m;
        if (card == null || (type != -1 && num(card, "type") != type)) throw new Reply(0, "消息不存在");
        JsonObject c = JsonParser.parseString((String) card.get("content")).getAsJsonObject();
        change.apply(c);
        card.put("content", c.toString());
        return ChatApi.seenBy(card, owner(b, o).uuid());
    }

    /** Stores a record of the user's own in the order's chat; returns it as the user reads it. */
    static Map<String, Object> mine(Backend b, Map<String, Object> o, int type, String content) throws Reply {
        State.User u = owner(b, o);
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("name", u.info.get("name"));
        me.put("headimg", u.info.get("headimg"));
        me.put("id", u.id());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(b.state.nextId()));
        r.put("order_id", o.get("order_id"));
        r.put("type", type);
        r.put("content", content);
        r.put("direction", 1);
        r.put("create_time", System.currentTimeMillis() / 1000);
        r.put("sender", u.uuid());
        r.put("send_user", me);
        b.state.chat.computeIfAbsent((String) o.get("order_id"), k -> Collections.synchronizedList(new ArrayList<>())).add(r);
        Map<String, Object> seen = new LinkedHashMap<>(r);
        seen.remove("sender");
        seen.put("is_send", 1);
        return seen;
    }

    static int num(Map<String, ?> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }
}
