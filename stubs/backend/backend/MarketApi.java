// Stand-in for the app's backend: store ordering (com.bririra.market) over the stores, goods and comments in
// market.json: store pages, favourites (listed by member/collectionList too), coupons, comments and their counts,
// the goods shelf, hot search words, orders made from a cart with their confirm page and payment (signed pay
// parameters; no payment ever reaches this server, so orders stay unpaid), and the activity page's details.
package backend;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MarketApi {
    /** What the market endpoints store (State.market). */
    public static final class Data {
        /** Per user id: the collected stores (id to the store type sent), oldest first. */
        public final Map<String, Map<String, String>> collections = new ConcurrentHashMap<>();
        /** Claimed coupons as "userId/couponId". */
        public final Set<String> coupons = ConcurrentHashMap.newKeySet();
        /** Orders by id. */
        public final Map<String, Order> orders = new ConcurrentHashMap<>();

        Map<String, String> collected(State.User u) {
            return collections.computeIfAbsent(u.id(), k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        }
    }

    /** An order made from a cart: its goods lines (ConfirmBean.GoodsListBean fields) and the goods' total. */
    public static final class Order {
        public String id, user, store;
        public List<Map<String, Object>> goods;
        public BigDecimal goodsPrice;
        public boolean paid;
    }

    private static final int HOT_WORDS = 10;

    private MarketApi() {
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        Map<String, Object> data = State.loadData("market");
        List<Map<String, Object>> stores = (List<Map<String, Object>>) data.get("stores");
        Map<String, Object> activities = (Map<String, Object>) data.get("activities");
        Data m = b.state.market;

        b.route("store/storeDetails", r -> {
            Map<String, Object> s = store(stores, r.need("id"));
            State.User u = r.userOrNull();
            Map<String, Object> info = new LinkedHashMap<>();
            for (String k : new String[]{"id", "name", "headimg", "scope", "sale_count", "to_me_time", "start_amount",
                    "location", "location_lat", "location_lng", "introduction", "food_safety", "business_license",
                    "jingying_range"}) {
                info.put(k, s.get(k));
            }
            info.put("is_busy", num(s, "is_busy"));
            info.put("is_collection", u != null && m.collected(u).containsKey(s.get("id")) ? 1 : 0);
            info.put("activity_list", s.get("coupons"));
            return Collections.singletonMap("info", info);
        });
        // Adds the store to the user's favourites, or takes it out when it is in.
        b.route("member/collectionStore", r -> {
            State.User u = r.user();
            Map<String, Object> s = store(stores, r.need("id"));
            Map<String, String> c = m.collected(u);
            synchronized (c) {
                boolean in = c.remove((String) s.get("id")) != null;
                if (!in) c.put((String) s.get("id"), r.get("type").isEmpty() ? String.valueOf(num(s, "type")) : r.get("type"));
                return Collections.singletonMap("status", in ? 0 : 1);
            }
        });
        // The favourites, newest first (CollectItemBean fields).
        b.route("member/collectionList", r -> {
            Map<String, String> c = m.collected(r.user());
            List<Object> rows = new ArrayList<>();
            synchronized (c) {
                for (Map.Entry<String, String> e : c.entrySet()) {
                    Map<String, Object> s = store(stores, e.getKey());
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String k : new String[]{"id", "name", "headimg", "shop_logo", "scope", "sale_count", "to_me_time",
                            "distance", "start_amount", "location", "location_lat", "location_lng", "shouts", "jingying_range"}) {
                        row.put(k, s.get(k));
                    }
                    row.put("type", Integer.parseInt(e.getValue()));
                    row.put("is_collection", "1");
                    row.put("delivery_type", String.valueOf(num(s, "delivery_type")));
                    row.put("is_busy", num(s, "is_busy") == 1);
                    row.put("label", s.get("jingying_range"));
                    row.put("activity_list", s.get("coupons"));
                    rows.add(0, row);
                }
            }
            return page(rows, r);
        });
        // Claims a coupon of the store (id; empty: its first), once per user.
        b.route("store/getCoupon", r -> {
            State.User u = r.user();
            String id = r.get("id");
            Map<String, Object> coupon = null;
            for (Map<String, Object> c : (List<Map<String, Object>>) store(stores, r.need("store_id")).get("coupons")) {
                if (id.isEmpty() || id.equals(c.get("id"))) {
                    coupon = c;
                    break;
                }
            }
            if (coupon == null) throw new Reply(0, "该店铺暂无优惠券");
            if (!m.coupons.add(u.id() + "/" + coupon.get("id"))) throw new Reply(0, "您已领取过该优惠券");
            return "领取成功";
        });
        b.route("store/evaluateNums", r -> {
            List<Map<String, Object>> comments = (List<Map<String, Object>>) store(stores, r.need("id")).get("comments");
            Map<String, Object> nums = new LinkedHashMap<>();
            String[] keys = {"total_number", "images_number", "good_number", "bad_number"};
            for (int type = 0; type < keys.length; type++) nums.put(keys[type], comments(comments, type).size());
            return nums;
        });
        // type 0 all, 1 with pictures, 2 good (4-5 stars), 3 bad (1-2 stars); page, limit.
        b.route("store/storeEvaluate", r -> page(comments(
                (List<Map<String, Object>>) store(stores, r.need("id")).get("comments"), r.getInt("type", 0)), r));
        // The categories, each with its goods (isMulti when bought by spec).
        b.route("store/goodsList", r -> {
            List<Object> categories = new ArrayList<>();
            for (Map<String, Object> c : (List<Map<String, Object>>) store(stores, r.need("id")).get("categories")) {
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> g : (List<Map<String, Object>>) c.get("goods")) {
                    Map<String, Object> row = new LinkedHashMap<>(g);
                    row.put("isMulti", !((List<?>) g.get("goods_spec")).isEmpty());
                    goods.add(row);
                }
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("name", c.get("name"));
                category.put("goods", goods);
                categories.add(category);
            }
            return categories;
        });
        // The user's cart at the store: the goods of the latest unpaid order there.
        b.route("store/carList", r -> {
            State.User u = r.user();
            String store = (String) store(stores, r.need("id")).get("id");
            Order last = null;
            for (Order o : m.orders.values()) {
                if (o.user.equals(u.id()) && o.store.equals(store) && !o.paid
                        && (last == null || o.id.compareTo(last.id) > 0)) last = o;
            }
            return Collections.singletonMap("goods", last == null ? Collections.emptyList() : last.goods);
        });
        // The best-selling goods names of the stores of this kind (shop_type) in the area (aid; "" or "0": any).
        b.route("store/hotSearch", r -> {
            int type = r.getInt("shop_type", 0);
            String aid = r.get("aid");
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> s : stores) {
                if (num(s, "type") != type || !(aid.isEmpty() || aid.equals("0") || aid.equals(s.get("aid")))) continue;
                for (Map<String, Object> c : (List<Map<String, Object>>) s.get("categories")) {
                    goods.addAll((List<Map<String, Object>>) c.get("goods"));
                }
            }
            goods.sort((x, y) -> Integer.parseInt((String) y.get("month_sale_num")) - Integer.parseInt((String) x.get("month_sale_num")));
            Set<String> words = new LinkedHashSet<>();
            for (Map<String, Object> g : goods) if (words.size() < HOT_WORDS) words.add((String) g.get("name"));
            List<Object> hot = new ArrayList<>();
            for (String w : words) hot.add(Collections.singletonMap("keyword", w));
            return hot;
        });
        // goods: JSON [{id, number, spec: [tag names]}] of the store's goods. Returns {order_id}.
        b.route("store/preOrder", r -> {
            State.User u = r.user();
            Map<String, Object> s = store(stores, r.need("id"));
            List<Map<String, Object>> cart = Backend.GSON.fromJson(r.need("goods"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            Order o = new Order();
            o.goods = new ArrayList<>();
            o.goodsPrice = BigDecimal.ZERO;
            for (Map<String, Object> entry : cart) {
                Map<String, Object> g = goods(s, String.valueOf(entry.get("id")));
                int number = ((Number) entry.get("number")).intValue();
                if (number < 1) throw new Reply(0, "商品数量有误");
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("g_name", g.get("name"));
                line.put("g_images", g.get("images"));
                line.put("g_price", g.get("price"));
                line.put("g_original_price", g.get("original_price"));
                line.put("number", number);
                line.put("spec", entry.get("spec") == null ? Collections.emptyList() : entry.get("spec"));
                o.goods.add(line);
                o.goodsPrice = o.goodsPrice.add(new BigDecimal((String) g.get("price")).multiply(BigDecimal.valueOf(number)));
            }
            if (o.goods.isEmpty()) throw new Reply(0, "购物车是空的");
            o.id = String.format("S%08d", b.state.nextId());
            o.user = u.id();
            o.store = (String) s.get("id");
            m.orders.put(o.id, o);
            return Collections.singletonMap("order_id", o.id);
        });
        // The order to confirm, with the user's address book (AccountApi), the default first.
        b.route("store/confirmDetails", r -> {
            Order o = order(m, r);
            Map<String, Object> s = store(stores, o.store);
            Map<String, Object> store = new LinkedHashMap<>();
            for (String k : new String[]{"name", "shop_logo", "location", "location_lat", "location_lng"}) store.put(k, s.get(k));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("address_list", AccountApi.addressBook(b, r.user()));
            reply.put("delivery_time", s.get("to_me_time"));
            reply.put("delivery_price", s.get("delivery_price"));
            reply.put("pay_price", o.goodsPrice.add(new BigDecimal((String) s.get("delivery_price"))).setScale(2).toPlainString());
            reply.put("store_details", store);
            reply.put("goods_list", o.goods);
            return reply;
        });
        // pay_type 1: WeChat's pay parameters, 2: Alipay's order string. The order stays unpaid until a payment
        // service says otherwise, which none does here.
        b.route("store/payOrder", r -> {
            Order o = order(m, r);
            if (o.paid) throw new Reply(0, "订单已支付");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String amount = o.goodsPrice.add(new BigDecimal((String) store(stores, o.store).get("delivery_price"))).setScale(2).toPlainString();
            switch (r.getInt("pay_type", 0)) {
                case 1:
                    Map<String, Object> wx = new LinkedHashMap<>();
                    wx.put("appid", data.get("wechat_appid"));
                    wx.put("partnerid", "1600000000");
                    wx.put("prepayid", "wx" + o.id + nonce.substring(0, 8));
                    wx.put("noncestr", nonce);
                    wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.put("sign", Integer.toHexString((o.id + nonce + amount).hashCode()).toUpperCase());
                    return wx;
                case 2:
                    return "app_id=" + data.get("alipay_appid") + "&method=alipay.trade.app.pay&charset=utf-8"
                            + "&biz_content={\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + amount + "\"}"
                            + "&sign=" + nonce;
                default:
                    throw new Reply(0, "不支持的支付方式");
            }
        });
        b.route("activity/acDetails", r -> {
            Object a = activities.get(r.need("id"));
            if (a == null) throw new Reply(0, "活动不存在");
            return a;
        });
    }

    private static Map<String, Object> store(List<Map<String, Object>> stores, String id) throws Reply {
        for (Map<String, Object> s : stores) if (s.get("id").equals(id)) return s;
        throw new Reply(0, "店铺不存在");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> goods(Map<String, Object> store, String id) throws Reply {
        for (Map<String, Object> c : (List<Map<String, Object>>) store.get("categories")) {
            for (Map<String, Object> g : (List<Map<String, Object>>) c.get("goods")) if (g.get("id").equals(id)) return g;
        }
        throw new Reply(0, "商品不存在");
    }

    /** The user's order of order_id at the store id. */
    private static Order order(Data m, Request r) throws Reply {
        State.User u = r.user();
        Order o = m.orders.get(r.need("order_id"));
        if (o == null || !o.user.equals(u.id()) || !o.store.equals(r.get("id"))) throw new Reply(0, "订单不存在");
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> comments(List<Map<String, Object>> all, int type) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> c : all) {
            int star = Integer.parseInt((String) c.get("star"));
            boolean in = type == 1 ? !((List<Object>) c.get("images")).isEmpty()
                    : type == 2 ? star >= 4 : type == 3 ? star <= 2 : true;
            if (in) found.add(c);
        }
        return found;
    }

    /** Page page (from 1) of limit rows (default 15). */
    private static List<Object> page(List<Object> rows, Request r) {
        int limit = Math.max(1, r.getInt("limit", 15));
        int from = Math.min(rows.size(), (Math.max(1, r.getInt("page", 1)) - 1) * limit);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    private static int num(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).intValue();
    }
}
