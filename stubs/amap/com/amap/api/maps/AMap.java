// Stand-in for the AMap 3D map SDK's AMap controller (com.amap.api.maps): keeps the camera, markers, lines,
// UI flags and listeners of a placeholder map view. moveCamera applies at once; animateCamera finishes on the
// main looper right away (a newer camera move cancels it first). The location layer uses the app's
// LocationSource, or else a location client of its own (see AMapLocationClient for where fixes come from).
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Pixels of the whole world at zoom 0 (web mercator). */
    static final double TILE = 256;
    private static final String SAVED_CAMERA = "com.amap.api.maps.camera";

    private final MapViewBase view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;
    private boolean loadPosted, loaded, destroyed;

    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean sourceActive;
    private AMapLocationClient ownLocation;

    private Marker infoWindowMarker;
    private View infoWindowView;

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void remove(Marker marker) {
            markers.remove(marker);
        }

        @Override
        public void infoWindow(Marker marker, boolean show) {
            if (show) showInfoWindow(marker);
            else if (infoWindowMarker == marker) detachInfoWindow();
        }
    };

    private final LocationSource.OnLocationChangedListener sourceListener = location -> {
        if (sourceActive) onMyLocation(location);
    };

    AMap(MapViewBase view) {
        this.view = view;
    }

    // --- camera ---

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        setCamera(update.apply(camera, view.getWidth(), view.getHeight()));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /** The animation takes no time here: it finishes on the main looper's next turn. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (pendingAnimation != this) return;
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(update.apply(camera, view.getWidth(), view.getHeight()));
                if (callback != null) callback.onFinish();
            }
        };
        pendingAnimation = run;
        pendingCallback = callback;
        main.post(run);
    }

    private void cancelAnimation() {
        if (pendingAnimation == null) return;
        main.removeCallbacks(pendingAnimation);
        CancelableCallback callback = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        OnCameraChangeListener l = cameraChangeListener;
        if (l != null) {
            l.onCameraChange(position);
            l.onCameraChangeFinish(position);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    // --- loading ---

    /**
     * Called back on the main looper once the view has first been laid out, after the camera-change
     * listener has heard the starting camera. A listener set after that is called back at once (posted).
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            main.post(() -> {
                if (!destroyed && mapLoadedListener == listener) listener.onMapLoaded();
            });
        }
    }

    void laidOut() {
        if (loadPosted || destroyed) return;
        loadPosted = true;
        main.post(() -> {
            if (destroyed) return;
            loaded = true;
            if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    public String getMapContentApprovalNumber() {
        return "地图替身，无审图号 (map stand-in: no map data)";
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // --- markers, lines, info windows ---

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerHost, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(polylines, options);
        polylines.add(line);
        return line;
    }

    /** Removes every marker and line. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.hideInfoWindow();
        markers.clear();
        polylines.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The adapter's view is put in the middle of the map view (there is no marker drawing to point at). */
    private void showInfoWindow(Marker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) infoWindowMarker.hideInfoWindow();
        detachInfoWindow();
        InfoWindowAdapter adapter = infoWindowAdapter;
        View window = adapter == null ? null : adapter.getInfoWindow(marker);
        if (window == null && adapter != null) window = adapter.getInfoContents(marker);
        infoWindowMarker = marker;
        if (window == null) return;
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindowView = window;
    }

    private void detachInfoWindow() {
        if (infoWindowView != null) view.removeView(infoWindowView);
        infoWindowView = null;
        infoWindowMarker = null;
    }

    /** A tap on the view: the marker drawn nearest to it (within 24dp) is clicked. */
    void tap(float x, float y) {
        float radius = 24 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        double best = radius;
        for (Marker m : markers) {
            if (m.getPosition() == null) continue;
            double[] p = toScreen(m.getPosition());
            double d = Math.hypot(p[0] - x, p[1] - y);
            if (d <= best) {
                best = d;
                hit = m;
            }
        }
        if (hit == null) return;
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(hit);
        if (!consumed) hit.showInfoWindow();
    }

    private double[] toScreen(LatLng p) {
        double scale = TILE * Math.pow(2, camera.zoom);
        return new double[]{
                view.getWidth() / 2.0 + (worldX(p.longitude) - worldX(camera.target.longitude)) * scale,
                view.getHeight() / 2.0 + (worldY(p.latitude) - worldY(camera.target.latitude)) * scale};
    }

    /** Web mercator x of a longitude, 0..1 across the world. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web mercator y of a latitude, 0 (north) .. 1 (south). */
    static double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    // --- my location ---

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        stopMyLocation();
        locationSource = source;
        startMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        stopMyLocation();
        myLocationEnabled = enabled;
        startMyLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    private void startMyLocation() {
        if (!myLocationEnabled || destroyed) return;
        if (locationSource != null) {
            sourceActive = true;
            locationSource.activate(sourceListener);
            return;
        }
        try {
            ownLocation = new AMapLocationClient(view.getContext());
        } catch (Exception e) {
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(type == 0 || type == 1);
        option.setInterval(myLocationStyle.getInterval());
        option.setNeedAddress(false);
        ownLocation.setLocationOption(option);
        ownLocation.setLocationListener(fix -> {
            if (fix.getErrorCode() == 0) onMyLocation(fix);
        });
        ownLocation.startLocation();
    }

    private void stopMyLocation() {
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
        if (ownLocation != null) {
            ownLocation.onDestroy();
            ownLocation = null;
        }
    }

    private void onMyLocation(Location location) {
        if (destroyed || location == null) return;
        int type = myLocationStyle.getMyLocationType();
        if (type >= 1 && type <= 4) {
            moveCamera(new CameraUpdate(new LatLng(location.getLatitude(), location.getLongitude()), Float.NaN, null, null, null));
        }
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    // --- view lifecycle ---

    void save(Bundle out) {
        out.putDoubleArray(SAVED_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    void restore(Bundle in) {
        double[] c = in == null ? null : in.getDoubleArray(SAVED_CAMERA);
        if (c != null) camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
    }

    void destroy() {
        if (pendingAnimation != null) main.removeCallbacks(pendingAnimation);
        pendingAnimation = null;
        pendingCallback = null;
        stopMyLocation();
        destroyed = true;
        detachInfoWindow();
    }
}
