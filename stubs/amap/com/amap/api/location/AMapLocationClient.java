// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location; no positioning here): the
// device's fix is the system property kyduser.location ("lat,lng"); without it every fix fails with error 12
// (no location permission/service), as on a device that can't locate. startLocation reports on the main
// looper at once and then every interval until stopped (once with onceLocation). With needAddress, the address
// fields come from the backend stand-in's reverse geocode (kyduser.map; see MapBackend), asked on a worker
// thread; if that fails the fix comes without an address.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.MapBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class AMapLocationClient {
    /** The device's position, "lat,lng" in degrees. */
    public static final String LOCATION_PROPERTY = "kyduser.location";
    static final int ERROR_NO_PERMISSION = 12;

    private static boolean privacyContains, privacyShown, privacyAgreed;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    /** Goes up on every start and stop, so that a reply of an earlier run is dropped. */
    private int run;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(tick);
        started = true;
        run++;
        main.post(tick);
    }

    public void stopLocation() {
        main.removeCallbacks(tick);
        started = false;
        run++;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!started) return;
        AMapLocationClientOption o = option;
        if (o.isOnceLocation()) started = false;
        else main.postDelayed(tick, o.getInterval());

        AMapLocation fix = currentFix();
        if (fix.errorCode != 0 || !o.isNeedAddress() || !MapBackend.configured()) {
            deliver(fix);
            return;
        }
        int myRun = run;
        Map<String, String> form = new HashMap<>();
        form.put("lat", String.valueOf(fix.getLatitude()));
        form.put("lng", String.valueOf(fix.getLongitude()));
        form.put("radius", "1000");
        MapBackend.post("map/regeocode", form, (data, code) -> {
            if (myRun != run) return;
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                fix.address = text(data, "address");
                fix.province = text(data, "province");
                fix.city = text(data, "city");
                fix.district = text(data, "district");
                fix.adCode = text(data, "adCode");
                fix.poiName = text(data, "poiName");
            }
            deliver(fix);
        });
    }

    private void deliver(AMapLocation fix) {
        if (listener != null) listener.onLocationChanged(fix);
    }

    private static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setTime(System.currentTimeMillis());
        String setting = System.getProperty(LOCATION_PROPERTY);
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            if (parts.length != 2) throw new NumberFormatException(setting);
            fix.setLatitude(Double.parseDouble(parts[0].trim()));
            fix.setLongitude(Double.parseDouble(parts[1].trim()));
            fix.setAccuracy(10f);
        } catch (NumberFormatException e) {
            fix.errorCode = ERROR_NO_PERMISSION;
            fix.errorInfo = "定位失败：缺少定位权限或定位服务未开启 (no fix: system property "
                    + LOCATION_PROPERTY + " is not set to \"lat,lng\")";
        }
        return fix;
    }

    private static String text(JsonObject data, String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
