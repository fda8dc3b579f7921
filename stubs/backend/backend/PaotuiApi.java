// Stand-in for the app's backend: errands ordered on the form screens (buy for me, errand_type 1; pick up and deliver,
// 2): fees by the rules of paotui.json (a base price for the first km, each km more, a night hour surcharge, the weight
// above the free kg; the distance is the ride route the app sends, else the straight line times 1.3), the runners
// around a point, the errand orders themselves (made by OrderApi.create, "PTO" ids, so their chat opens), paying their
// fee (order_type "PT": the user's change pays what it can; what is left gets WeChat/Alipay parameters and stays
// unpaid), and the one change of an order's delivery address, whose dispatch fee the runner then asks for (card 122).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaotuiApi {
    /** The rules and the runners (tests may change the night hours). */
    public static final Map<String, Object> DATA = State.loadData("paotui");

    private PaotuiApi() {
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        b.route("legwork/legwork_order_price", r -> {
            State.User u = r.user();
            Double km = r.get("type").equals("2") ? km(r, r.get("assign_address_lat"), r.get("assign_address_lng"), r.get("target_lat"), r.get("target_lng")) : null;
            Map<String, Object> fee = fee(u, km, 0);
            Map<String, Object> budget = (Map<String, Object>) DATA.get("budget");
            fee.put("min_price", budget.get("min"));
            fee.put("max_price", budget.get("max"));
            fee.put("address", defaultAddress(b, u));
            return fee;
        });
        b.route("legwork/getLegworkConfig", r -> {
            State.User u = r.user();
            Map<String, Object> w = (Map<String, Object>) DATA.get("weight");
            Map<String, Object> fee = fee(u, km(r, r.get("assign_address_lat"), r.get("assign_address_lng"), r.get("target_lat"), r.get("target_lng")), r.getInt("weight", 0));
            fee.put("legwork_weight", String.valueOf(num(w, "free")));
            fee.put("weight_unit", w.get("unit"));
            fee.put("min_weight", w.get("min"));
            fee.put("max_weight", w.get("max"));
            fee.put("goods_type", DATA.get("goods_type"));
            fee.put("address", defaultAddress(b, u));
            return fee;
        });
        b.route("legwork/get_round_legwork_list", r -> {
            double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> runner : (List<Map<String, Object>>) DATA.get("runners")) {
                double d = MapApi.distance(lat, lng, Double.parseDouble((String) runner.get("lat")), Double.parseDouble((String) runner.get("lng")));
                if (d <= Double.parseDouble(r.need("radius")) * 1000) near.add(runner);
            }
            return near;
        });
        b.route("legwork/updateOrderData", r -> errand(b, r, 1));
        b.route("legwork/legwork_demand_order_info", r -> errand(b, r, 2));
        b.route("legwork/selectOrderStatus", r -> {
            Map<String, Object> o = order(b, r);
            if (num(o, "status") == 2) throw new Reply(110, "订单已取消");
            if (!"1".equals(o.get("legwork_pay_status"))) throw new Reply(0, "订单未支付");
            return "已支付";
        });
        b.route("legwork/update_delivery_address", r -> {
            State.User u = r.user();
            Map<String, Object> o = order(b, r);
            if (num(o, "status") >= 8) throw new Reply(0, "跑腿已送达，不可修改地址");
            if (!"0".equals(String.valueOf(o.get("delivery_status")))) throw new Reply(0, "仅能修改1次");
            Map<String, Object> a = address(b, u, r.need("address_id"));
            String id = (String) o.get("order_id");
            o.put("new_user_address", a);
            OrderApi.card(b, id, 120);
            deliverTo(o, a);
            OrderApi.card(b, id, 122);
            throw new Reply(100, "修改成功，请确认调度费");
        });
    }

    /** order/order_discounts_price of an errand's fee (order_type "PT"): 109 when the user's change paid it all. */
    static Object pay(Backend b, Request r) throws Reply {
        Map<String, Object> o = order(b, r);
        if (num(o, "status") == 2) throw new Reply(110, "订单已取消");
        if ("1".equals(o.get("legwork_pay_status"))) throw new Reply(109, "订单已支付");
        String due = (String) o.get("legwork_pay_price");
        if (new BigDecimal(due).signum() == 0) {
            State.User u = r.user();
            u.info.put("money", money(dec(u.info.get("money")).subtract(dec(o.get("bonus"))).max(BigDecimal.ZERO)));
            o.put("legwork_pay_status", "1");
            throw new Reply(109, "已用零钱支付");
        }
        return OrderApi.payParameters(o, r.getInt("type", 0), due);
    }

    /** Makes (or, with order_id, completes) the user's errand of the form; replies its fee and order_id. */
    private static Object errand(Backend b, Request r, int kind) throws Reply {
        State.User u = r.user();
        Map<String, Object> o = r.get("order_id").isEmpty() ? null : order(b, r);
        if (o != null && "1".equals(o.get("legwork_pay_status"))) throw new Reply(0, "订单已支付");
        Map<String, Object> pickup = r.get("assign_address_id").isEmpty() ? null : address(b, u, r.get("assign_address_id"));
        Map<String, Object> target = r.get("target_address_id").isEmpty() || sameTarget(o, r.get("target_address_id")) ? null
                : address(b, u, r.get("target_address_id"));
        if (kind == 2 && pickup == null && (o == null || String.valueOf(o.get("assign_address")).isEmpty())) throw new Reply(0, "请选择取件地址");
        if (target == null && (o == null || String.valueOf(o.get("target_address")).isEmpty())) throw new Reply(0, "请选择收货地址");
        String content = kind == 1 ? r.need("order_content") : "", budget = kind == 1 ? r.need("budget") : "0";
        if (o == null) o = OrderApi.create(b, u, "PTO");
        for (String k : new String[]{"province", "city", "area", "place_lat", "place_lng", "place_name", "place_phone"}) o.put(k, r.get(k));
        o.put("errand_type", kind);
        o.put("order_content", content);
        o.put("budget", budget);
        o.put("order_images", r.get("order_images").isEmpty() ? List.of() : List.of(r.get("order_images")));
        o.put("goods_weight", r.get("goods_weight"));
        o.put("goods_type", r.get("goods_type"));
        o.put("remark", r.get("remark"));
        if (kind == 1 && !r.get("assign_address").isEmpty()) {
            for (String k : new String[]{"assign_address", "assign_address_lat", "assign_address_lng"}) o.put(k, r.get(k));
        }
        if (pickup != null) {
            o.put("assign_address", "" + pickup.get("address") + pickup.get("address_detail"));
            o.put("assign_name", pickup.get("name"));
            o.put("assign_phone", pickup.get("phone"));
            o.put("assign_address_lat", pickup.get("lat"));
            o.put("assign_address_lng", pickup.get("lng"));
        }
        if (target != null) deliverTo(o, target);
        Double km = km(r, (String) o.get("assign_address_lat"), (String) o.get("assign_address_lng"), (String) o.get("target_lat"), (String) o.get("target_lng"));
        Map<String, Object> fee = fee(u, km, kind == 2 ? r.getInt("goods_weight", 0) : 0);
        o.put("price", fee.get("price"));
        o.put("legwork_price", fee.get("price"));
        o.put("legwork_pay_price", fee.get("pay_price"));
        o.put("bonus", fee.get("pocket_money"));
        o.put("zprice", "0.00");
        o.put("legwork_pay_status", "0");
        fee.put("order_id", o.get("order_id"));
        return fee;
    }

    /**
     * The fee of an errand of km (null: not known) and weight kg now, each part as the beans read it; the user's change
     * (user info "money") pays what it can (pocket_money), the rest is pay_price.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> fee(State.User u, Double km, int weight) {
        Map<String, Object> night = (Map<String, Object>) DATA.get("night"), w = (Map<String, Object>) DATA.get("weight");
        int baseKm = num(DATA, "base_km"), from = num(night, "from"), to = num(night, "to"), hour = LocalTime.now().getHour();
        boolean isNight = from <= to ? hour >= from && hour < to : hour >= from || hour < to;
        BigDecimal base = dec(DATA.get("base_price"));
        BigDecimal distance = km == null ? BigDecimal.ZERO : dec(DATA.get("km_price")).multiply(BigDecimal.valueOf(Math.max(0, km - baseKm)));
        BigDecimal time = isNight ? dec(night.get("price")) : BigDecimal.ZERO;
        BigDecimal weather = dec(DATA.get("weather_price"));
        BigDecimal heavy = dec(w.get("price")).multiply(BigDecimal.valueOf(Math.max(0, weight - num(w, "free"))));
        BigDecimal total = new BigDecimal(money(base.add(distance).add(time).add(weather).add(heavy)));
        BigDecimal pocket = dec(u.info.get("money")).min(total).max(BigDecimal.ZERO);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("area_legwork_price", money(base));
        f.put("area_legwork_distance", String.valueOf(baseKm));
        f.put("d_price", money(distance));
        f.put("t_price", money(time));
        f.put("w_price", money(weather));
        f.put("weight_price", money(heavy));
        f.put("dispatch_fee", "0.00"); // asked for only when the delivery address changes (card 122)
        f.put("price", money(total));
        f.put("order_price", money(total));
        f.put("pocket_money", money(pocket));
        f.put("pay_price", money(total.subtract(pocket)));
        f.put("base_time", DATA.get("base_time"));
        f.put("distance_num", km == null ? 0 : km);
        f.put("juli", km == null ? null : String.format("%.2f", km));
        f.put("status", "1");
        return f;
    }

    /** The form's distance (km) when not negative, else the straight line between the points times 1.3; null without points. */
    private static Double km(Request r, String lat1, String lng1, String lat2, String lng2) {
        if (!r.get("distance").isEmpty() && Double.parseDouble(r.get("distance")) >= 0) return Double.parseDouble(r.get("distance"));
        for (String s : new String[]{lat1, lng1, lat2, lng2}) if (s == null || s.isEmpty()) return null;
        return MapApi.distance(Double.parseDouble(lat1), Double.parseDouble(lng1), Double.parseDouble(lat2), Double.parseDouble(lng2)) * 1.3 / 1000;
    }

    private static void deliverTo(Map<String, Object> o, Map<String, Object> a) {
        o.put("target_user_address", a);
        o.put("target_address", "" + a.get("address") + a.get("address_detail"));
        o.put("target_name", a.get("name"));
        o.put("target_phone", a.get("phone"));
        o.put("target_lat", a.get("lat"));
        o.put("target_lng", a.get("lng"));
    }

    /** Whether the order already delivers to the address of this id (it stays as it is). */
    private static boolean sameTarget(Map<String, Object> o, String id) {
        Object a = o == null ? null : o.get("target_user_address");
        return a instanceof Map && dec(((Map<?, ?>) a).get("id")).compareTo(dec(id)) == 0;
    }

    private static Object defaultAddress(Backend b, State.User u) {
        List<Map<String, Object>> book = AccountApi.addressBook(b, u);
        return book.isEmpty() ? null : book.get(0);
    }

    private static Map<String, Object> address(Backend b, State.User u, String id) throws Reply {
        for (Map<String, Object> a : AccountApi.addressBook(b, u)) if (String.valueOf(a.get("id")).equals(id)) return a;
        throw new Reply(0, "地址不存在");
    }

    /** The user's errand of the form's order_id. */
    private static Map<String, Object> order(Backend b, Request r) throws Reply {
        Map<String, Object> o = b.state.orders.get(r.need("order_id"));
        if (o == null || !o.get("uid").equals(r.user().id()) || !((String) o.get("order_id")).contains("PTO")) throw new Reply(0, "订单不存在");
        return o;
    }

    private static BigDecimal dec(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int num(Map<String, ?> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }
}
