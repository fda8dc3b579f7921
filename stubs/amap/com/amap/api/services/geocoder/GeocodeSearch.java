// Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api.services.geocoder): reverse geocoding
// answered by the backend stand-in's map/regeocode (see MapBackend); the listener gets the address on the
// main looper with code 1000, or a null result and MapBackend.CODE_FAILED.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.MapBackend;

import java.util.HashMap;
import java.util.Map;

public class GeocodeSearch {
    /** Coordinates in AMap's own system (the only one the stand-in knows). */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Map<String, String> form = new HashMap<>();
        form.put("lat", String.valueOf(query.point.getLatitude()));
        form.put("lng", String.valueOf(query.point.getLongitude()));
        form.put("radius", String.valueOf((int) query.radius));
        MapBackend.post("map/regeocode", form, (data, code) -> {
            if (listener == null) return;
            if (code != AMapException.CODE_AMAP_SUCCESS) {
                listener.onRegeocodeSearched(null, code);
                return;
            }
            listener.onRegeocodeSearched(new RegeocodeResult(MapBackend.GSON.fromJson(data, RegeocodeAddress.class)), code);
        });
    }
}
