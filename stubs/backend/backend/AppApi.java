// Stand-in for the app's backend: what the start and the home screen ask for: the start-page ads, the module
// switches of an area (app.json: all on but those listed off for an area code), the unread count, the user's
// position, voice orders (taxi "CTC…", errand "PTO…"; kept in State.orders) and the stores (type 1)
// or restaurants (2) of market.json around a point. Sign-in is LoginApi's.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppApi {
    /** Stores farther than this from the point are not "around". */
    private static final double AROUND_M = 5000;

    private AppApi() {
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        Map<String, Object> data = State.loadData("app");
        b.route("site/get_ads", r -> data.get("ads"));
        b.route("user/is_switch", r -> {
            List<String> off = ((Map<String, List<String>>) data.get("modules_off")).getOrDefault(r.get("aid"), List.of());
            Map<String, Object> reply = new LinkedHashMap<>();
            for (String module : (List<String>) data.get("modules")) {
                boolean on = !off.contains(module);
                reply.put(module, Map.of("code", on ? 1 : 0, "msg", on ? "" : "此模块本地区暂未开放"));
            }
            reply.put("hotline_number", data.get("hotline_number"));
            return reply;
        });
        b.route("iteration/red_dot", r -> Map.of("num", b.state.unread.getOrDefault(r.user().id(), 0)));
        b.route("user/updateLocation", r -> {
            State.User u = r.user();
            u.info.put("lat", r.need("lat"));
            u.info.put("lng", r.need("lng"));
            return null;
        });
        b.route("order/insert_order", r -> order(b, r, "CTC"));
        b.route("legwork/insert_order_legwork", r -> order(b, r, "PTO"));
        List<Map<String, Object>> stores = (List<Map<String, Object>>) State.loadData("market").get("stores");
        b.route("store/around_list", r -> {
            double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> s : stores) {
                double sLat = Double.parseDouble((String) s.get("location_lat")), sLng = Double.parseDouble((String) s.get("location_lng"));
                double d = MapApi.distance(lat, lng, sLat, sLng);
                if (((Number) s.get("type")).intValue() != r.getInt("type", 1) || d > AROUND_M) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String k : new String[]{"id", "name", "headimg", "aid"}) item.put(k, s.get(k));
                item.put("lat", s.get("location_lat"));
                item.put("lng", s.get("location_lng"));
                item.put("distance", (int) Math.round(d));
                item.put("business", true);
                found.add(item);
            }
            found.sort(Comparator.comparingInt(i -> (Integer) i.get("distance")));
            return found;
        });
    }

    /** A new order of the signed-in user from the form; 201 for a blacklisted user. */
    private static Map<String, Object> order(Backend b, Request r, String prefix) throws Reply {
        State.User u = r.user();
        if (Integer.valueOf(1).equals(u.info.get("blacklist"))) throw new Reply(201, "您的账号已被限制下单，如有疑问请联系客服");
        Map<String, Object> order = OrderApi.create(b, u, prefix);
        for (Map.Entry<String, String> f : r.form.entrySet()) {
            if (!f.getKey().equals("token") && !f.getKey().equals("timestamp")) order.put(f.getKey(), f.getValue());
        }
        order.put("number", 1);
        return order;
    }
}
