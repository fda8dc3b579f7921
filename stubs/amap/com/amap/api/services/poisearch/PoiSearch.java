// Stand-in for the AMap search SDK's PoiSearch (com.amap.api.services.poisearch): keyword / around search
// answered by the backend stand-in's map/poiSearch (see MapBackend); the listener gets the page on the main
// looper with code 1000, or a null result and MapBackend.CODE_FAILED.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.MapBackend;
import com.amap.api.services.core.PoiItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** query: keywords; ctgr: POI types; city: the city (name or adcode) to search first. */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        /** Pages count from 1. */
        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** Places within radiusInMeters of center, nearest first. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Map<String, String> form = new HashMap<>();
        form.put("keywords", query.query);
        form.put("types", query.ctgr);
        form.put("city", query.city);
        form.put("page", String.valueOf(query.pageNum));
        form.put("pageSize", String.valueOf(query.pageSize));
        if (bound != null) {
            form.put("lat", String.valueOf(bound.center.getLatitude()));
            form.put("lng", String.valueOf(bound.center.getLongitude()));
            form.put("radius", String.valueOf(bound.radius));
        }
        MapBackend.post("map/poiSearch", form, (data, code) -> {
            if (listener == null) return;
            if (code != AMapException.CODE_AMAP_SUCCESS) {
                listener.onPoiSearched(null, code);
                return;
            }
            ArrayList<PoiItem> pois = MapBackend.GSON.fromJson(data.get("pois"), new TypeToken<ArrayList<PoiItem>>() {
            }.getType());
            listener.onPoiSearched(new PoiResult(pois), code);
        });
    }
}
