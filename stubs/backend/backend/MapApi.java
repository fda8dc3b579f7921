// Stand-in for the map service's servers (AMap POI search, reverse geocode, district search), played by the
// backend stand-in over the places and districts in map.json; the AMap stand-in SDK asks these endpoints.
// Replies use the field names of the SDK classes they fill (PoiItem, LatLonPoint, RegeocodeAddress, DistrictItem).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapApi {
    /** A point farther than this from every known place has no address. */
    private static final double KNOWN_AREA_M = 30000;

    private MapApi() {
    }

    @SuppressWarnings("unchecked")
    static void register(Backend b) {
        Map<String, Object> data = State.loadData("map");
        List<Map<String, Object>> places = (List<Map<String, Object>>) data.get("places");
        List<Map<String, Object>> districts = (List<Map<String, Object>>) data.get("districts");
        b.route("map/poiSearch", r -> poiSearch(r, places));
        b.route("map/regeocode", r -> regeocode(r, places));
        b.route("map/districtSearch", r -> districtSearch(r, districts));
    }

    /**
     * keywords (in name, address or type; empty: any), types ("|"-separated; empty: any), city (name or adcode:
     * its places come first), page (from 1), pageSize; with lat, lng, radius (metres): only places within radius,
     * nearest first, each with its distance. Returns {count, pois}.
     */
    private static Object poiSearch(Request r, List<Map<String, Object>> places) throws Reply {
        String keywords = r.get("keywords").trim();
        String types = r.get("types").trim();
        String city = r.get("city").trim();
        int page = Math.max(1, r.getInt("page", 1));
        int pageSize = Math.max(1, Math.min(50, r.getInt("pageSize", 20)));
        boolean around = !r.get("lat").isEmpty() && !r.get("lng").isEmpty();
        double lat = around ? number(r, "lat") : 0, lng = around ? number(r, "lng") : 0;
        int radius = r.getInt("radius", 3000);

        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : places) {
            if (!keywords.isEmpty() && !(text(p, "name").contains(keywords) || text(p, "address").contains(keywords)
                    || text(p, "type").contains(keywords))) continue;
            if (!types.isEmpty() && !anyOf(text(p, "type"), types.split("\\|"))) continue;
            Map<String, Object> item = poiItem(p);
            if (around) {
                double d = distance(lat, lng, num(p, "lat"), num(p, "lng"));
                if (d > radius) continue;
                item.put("distance", (int) Math.round(d));
            }
            found.add(item);
        }
        if (around) found.sort(Comparator.comparingInt(i -> (Integer) i.get("distance")));
        else if (!city.isEmpty()) found.sort(Comparator.comparingInt(i -> inCity(i, city) ? 0 : 1));

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("count", found.size());
        int from = Math.min(found.size(), (page - 1) * pageSize);
        reply.put("pois", new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageSize))));
        return reply;
    }

    /**
     * lat, lng, radius (metres, default 1000): the nearest place gives the district and street address, and its
     * name when within radius. Returns {formatAddress, address, province, city, district, adCode, poiName} ("" for
     * each far from every known place).
     */
    private static Object regeocode(Request r, List<Map<String, Object>> places) throws Reply {
        double lat = number(r, "lat"), lng = number(r, "lng");
        int radius = r.getInt("radius", 1000);
        Map<String, Object> nearest = null;
        double best = KNOWN_AREA_M;
        for (Map<String, Object> p : places) {
            double d = distance(lat, lng, num(p, "lat"), num(p, "lng"));
            if (d <= best) {
                best = d;
                nearest = p;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        String address = nearest == null ? "" : text(nearest, "province") + text(nearest, "city")
                + text(nearest, "district") + text(nearest, "address");
        String poiName = nearest != null && best <= radius ? text(nearest, "name") : "";
        reply.put("formatAddress", address + poiName);
        reply.put("address", address);
        reply.put("province", nearest == null ? "" : text(nearest, "province"));
        reply.put("city", nearest == null ? "" : text(nearest, "city"));
        reply.put("district", nearest == null ? "" : text(nearest, "district"));
        reply.put("adCode", nearest == null ? "" : text(nearest, "adcode"));
        reply.put("poiName", poiName);
        return reply;
    }

    /** keywords: part of a district's name, or its adcode (empty: all). Returns {districts}. */
    private static Object districtSearch(Request r, List<Map<String, Object>> districts) {
        String keywords = r.get("keywords").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> d : districts) {
            if (!keywords.isEmpty() && !text(d, "name").contains(keywords) && !text(d, "adcode").equals(keywords)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", text(d, "name"));
            item.put("adcode", text(d, "adcode"));
            item.put("level", text(d, "level"));
            item.put("center", point(num(d, "lat"), num(d, "lng")));
            found.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("districts", found);
        return reply;
    }

    private static Map<String, Object> poiItem(Map<String, Object> p) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("poiId", text(p, "id"));
        item.put("title", text(p, "name"));
        item.put("snippet", text(p, "address"));
        item.put("latLonPoint", point(num(p, "lat"), num(p, "lng")));
        item.put("provinceName", text(p, "province"));
        item.put("cityName", text(p, "city"));
        item.put("adName", text(p, "district"));
        item.put("adCode", text(p, "adcode"));
        item.put("distance", -1);
        return item;
    }

    private static boolean inCity(Map<String, Object> item, String city) {
        return city.equals(item.get("cityName")) || city.equals(item.get("adCode")) || city.equals(item.get("adName"));
    }

    private static boolean anyOf(String type, String[] wanted) {
        for (String w : wanted) if (!w.isEmpty() && type.contains(w)) return true;
        return false;
    }

    private static Map<String, Object> point(double lat, double lng) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("latitude", lat);
        m.put("longitude", lng);
        return m;
    }

    private static String text(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static double num(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).doubleValue();
    }

    private static double number(Request r, String key) throws Reply {
        try {
            return Double.parseDouble(r.need(key).trim());
        } catch (NumberFormatException e) {
            throw new Reply(0, "参数错误 " + key);
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
