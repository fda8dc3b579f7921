// Stand-in for the AMap search SDK's DistrictSearchQuery (com.amap.api.services.district).
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords = "";
    boolean showBoundary;

    public DistrictSearchQuery() {
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /** Kept only: the stand-in has no boundaries. */
    public void setShowBoundary(boolean show) {
        showBoundary = show;
    }
}
