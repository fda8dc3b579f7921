// Stand-in for the AMap search SDK's DistrictSearch (com.amap.api.services.district): districts by keyword
// (name or adcode) answered by the backend stand-in's map/districtSearch (see MapBackend); the listener gets
// the result on the main looper - with no districts when the request failed.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.MapBackend;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) throws AMapException {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAnsy() {
        Map<String, String> form = new HashMap<>();
        form.put("keywords", query.keywords);
        MapBackend.post("map/districtSearch", form, (data, code) -> {
            if (listener == null) return;
            ArrayList<DistrictItem> districts = code != AMapException.CODE_AMAP_SUCCESS ? new ArrayList<>()
                    : MapBackend.GSON.fromJson(data.get("districts"), new TypeToken<ArrayList<DistrictItem>>() {
            }.getType());
            listener.onDistrictSearched(new DistrictResult(districts));
        });
    }
}
