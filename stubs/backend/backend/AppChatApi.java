// Stand-in for the app's backend: what the old order chat (ChatActivity), my orders and the driver and runner pages
// ask for beyond OrderApi and ChatApi: the driver's bill accepted or rejected, the carpool form, a voice call's old
// rooms cleared, my orders (listed, deleted), where a driver or runner is (State.positions, else app_chat.json), and
// a driver's or runner's score (the stars of the rating cards their users answered).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppChatApi {
    private static final Map<String, Object> DATA = State.loadData("app_chat");
    @SuppressWarnings("unchecked")
    private static final Map<String, Map<String, Object>> PARTIES = (Map<String, Map<String, Object>>) State.loadData("order").get("parties");

    private AppChatApi() {
    }

    static void register(Backend b) {
        // The driver's bill (28): accepted, the user's own bill of the price (30) and the order's price; rejected, the
        // user's bill marked rejected (the user's 28).
        b.route("order/confirm_order_bill", r -> bill(b, r, 30));
        b.route("order/cancel_order_bill", r -> bill(b, r, 28));
        b.route("order/carpool_set_order_info", r -> {
            Map<String, Object> o = OrderApi.order(b, r);
            for (String k : new String[]{"place_address", "target_address", "count", "schedule_time"}) o.put(k, r.need(k));
            return "";
        });
        b.route("site/clean_client_id", r -> {
            r.user();
            String id = r.need("id");
            b.state.rtc.keySet().removeIf(room -> room.startsWith(id));
            return "";
        });
        b.route("order/get_order_list", r -> {
            String me = r.user().id();
            int type = r.getInt("type", 0), size = r.getInt("pagesize", 10), from = (r.getInt("page", 1) - 1) * size;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> o : b.state.orders.values()) {
                int status = OrderApi.num(o, "status");
                boolean over = status == 2 || status >= 10;
                if (me.equals(o.get("uid")) && !o.containsKey("deleted") && (type == 0 || (type == 2) == over)) mine.add(o);
            }
            mine.sort(Comparator.comparing((Map<String, Object> o) -> OrderApi.num(o, "id")).reversed());
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> o : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) page.add(row(o));
            return page;
        });
        b.route("order/order_del", r -> {
            String me = r.user().id();
            for (Map<String, Object> o : b.state.orders.values()) {
                if (!o.get("id").equals(r.need("id")) || !me.equals(o.get("uid"))) continue;
                int status = OrderApi.num(o, "status");
                if (status != 2 && status < 10) throw new Reply(0, "订单进行中，不能删除");
                o.put("deleted", 1);
                return "删除成功";
            }
            throw new Reply(0, "订单不存在");
        });
        b.route("legwork/getErrandInfo", r -> {
            String uuid = r.need("uuid");
            Map<String, Object> p = party(uuid, "driver_uuid");
            double[] at = position(b, uuid);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("uuid", uuid);
            d.put("phone", p.get("driver_id"));
            d.put("name", p.get("driver_name"));
            d.put("headimg", p.get("headimg"));
            d.put("car_number", p.get("car_number"));
            d.put("lat", String.valueOf(at[0]));
            d.put("lng", String.valueOf(at[1]));
            return d;
        });
        b.route("order/driver_evaluation", r -> {
            r.user();
            String phone = r.need("driver_id");
            Map<String, Object> p = party(phone, "driver_id");
            int done = 0, rated = 0;
            double stars = 0;
            for (Map<String, Object> o : b.state.orders.values()) {
                if (!phone.equals(o.get("driver_id"))) continue;
                if (OrderApi.num(o, "status") >= 10) done++;
                for (Map<String, Object> m : b.state.chat.getOrDefault((String) o.get("order_id"), List.of())) {
                    int t = OrderApi.num(m, "type");
                    if (t != 33 && t != 133) continue;
                    JsonObject c = JsonParser.parseString((String) m.get("content")).getAsJsonObject();
                    if (c.get("T").getAsInt() != 1) continue;
                    rated++;
                    stars += c.get("F").getAsDouble();
                }
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("uuid", p.get("driver_uuid"));
            e.put("phone", phone);
            e.put("name", p.get("driver_name"));
            e.put("headimg", p.get("headimg"));
            e.put("star", rated == 0 ? DATA.get("star") : Math.round(stars / rated * 10) / 10.0);
            e.put("num", rated);
            e.put("order_total", done);
            return e;
        });
    }

    private static Object bill(Backend b, Request r, int answerType) throws Reply {
        Map<String, Object> o = OrderApi.order(b, r);
        Map<String, Object> card = OrderApi.answer(b, o, r.need("push_id"), 28, c -> c.addProperty("H", 2));
        JsonObject c = JsonParser.parseString((String) card.get("content")).getAsJsonObject();
        c.addProperty("S", answerType);
        if (answerType == 30) o.put("price", c.getAsJsonObject("P").get("PRICE").getAsString());
        return OrderApi.mine(b, o, answerType, c.toString());
    }

    /** The driver, runner or store of order.json whose key is value. */
    private static Map<String, Object> party(String value, String key) throws Reply {
        for (Map<String, Object> p : PARTIES.values()) if (value.equals(p.get(key))) return p;
        throw new Reply(0, "司机不存在");
    }

    @SuppressWarnings("unchecked")
    private static double[] position(Backend b, String uuid) {
        double[] at = b.state.positions.get(uuid);
        if (at != null) return at;
        List<Number> p = ((Map<String, List<Number>>) DATA.get("positions")).get(uuid);
        return new double[]{p.get(0).doubleValue(), p.get(1).doubleValue()};
    }

    /** An order as the list of my orders shows it (MyOrderResultBean). */
    private static Map<String, Object> row(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"order_id", "type", "status", "headimg"}) m.put(k, o.get(k));
        for (String k : new String[]{"place_address", "assign_address", "target_address", "target_name"}) m.put(k, o.getOrDefault(k, ""));
        m.put("id", Integer.parseInt((String) o.get("id")));
        m.put("uid", Integer.parseInt((String) o.get("uid")));
        m.put("errand_type", o.getOrDefault("errand_type", 0));
        m.put("t_type", String.valueOf(o.get("type")));
        m.put("receive_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(OrderApi.num(o, "create_time") * 1000L)));
        m.put("time_out", 0);
        m.put("payment", 0);
        m.put("user_list", List.of());
        return m;
    }
}
