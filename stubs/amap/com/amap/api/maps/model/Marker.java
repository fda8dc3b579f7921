// Stand-in for the AMap 3D map SDK's Marker (com.amap.api.maps.model): a marker the map keeps (position,
// snippet, attached object, anchor, info window shown or not).
package com.amap.api.maps.model;

public final class Marker {
    /** What the map does for its markers (the stand-in's link to its AMap, not an SDK type). */
    public interface Host {
        void remove(Marker marker);

        void infoWindow(Marker marker, boolean show);
    }

    private final Host host;
    private final BitmapDescriptor icon;
    private final float zIndex;
    private LatLng position;
    private String snippet;
    private Object object;
    private float anchorU = 0.5f, anchorV = 1f;
    private boolean infoWindowShown;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    /** Asks the map's InfoWindowAdapter for the window again and shows it (one window at a time). */
    public void showInfoWindow() {
        infoWindowShown = true;
        host.infoWindow(this, true);
    }

    public void hideInfoWindow() {
        if (!infoWindowShown) return;
        infoWindowShown = false;
        host.infoWindow(this, false);
    }

    public void remove() {
        hideInfoWindow();
        host.remove(this);
    }
}
