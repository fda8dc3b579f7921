// Stand-in for the AMap search SDK's DistrictItem (com.amap.api.services.district): a district (filled from the
// backend's json).
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private String name;
    private String adcode;
    private LatLonPoint center;

    private DistrictItem() {
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
