// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps): a change of the camera, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    private final LatLng target;       // null: keep the current target
    private final float zoom;          // NaN: keep the current zoom
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int[] padding;       // left, right, top, bottom

    CameraUpdate(LatLng target, float zoom, CameraPosition position, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, from the current one on a map of width x height pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) return new CameraPosition(position.target, clamp(position.zoom), position.tilt, position.bearing);
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            int w = width - padding[0] - padding[1], h = height - padding[2] - padding[3];
            float z = current.zoom;
            if (w > 0 && h > 0) {
                double dx = AMap.worldX(ne.longitude) - AMap.worldX(sw.longitude);
                double dy = AMap.worldY(sw.latitude) - AMap.worldY(ne.latitude);
                double scale = Math.min(dx > 0 ? w / dx : Double.MAX_VALUE, dy > 0 ? h / dy : Double.MAX_VALUE);
                z = scale == Double.MAX_VALUE ? MAX_ZOOM : (float) (Math.log(scale / AMap.TILE) / Math.log(2));
            }
            return new CameraPosition(centre, clamp(z), 0, 0);
        }
        return new CameraPosition(target != null ? target : current.target,
                clamp(Float.isNaN(zoom) ? current.zoom : zoom), current.tilt, current.bearing);
    }

    private static float clamp(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }
}
