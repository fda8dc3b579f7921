// Stand-in for the AMap 3D map SDK's MyLocationStyle (com.amap.api.maps.model): how the map's own location
// layer behaves. Types 0 and 1 locate once; 1-4 move the camera to each fix; 5-7 leave the camera alone.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int type = 4;
    private long interval = 1000;
    private BitmapDescriptor icon;
    private int strokeColor;
    private int radiusFillColor;
    private boolean showMyLocation = true;
    private float anchorU = 0.5f, anchorV = 0.5f;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
