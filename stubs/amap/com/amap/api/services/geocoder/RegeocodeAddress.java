// Stand-in for the AMap search SDK's RegeocodeAddress (com.amap.api.services.geocoder): the address of a point
// (filled from the backend's json).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress;

    private RegeocodeAddress() {
    }

    /** Province, city, district, street address and, when one is near, the place's name; "" far from any. */
    public String getFormatAddress() {
        return formatAddress;
    }
}
