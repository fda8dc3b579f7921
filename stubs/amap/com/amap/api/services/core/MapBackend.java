// Stand-in for the AMap search/geocode servers: the stand-in SDK classes ask the project's backend stand-in
// instead (map/* endpoints), at the base URL in the system property kyduser.map. Requests run on a worker
// thread; the reply reaches the caller on the main looper. The backend's json uses the field names of the
// SDK classes it fills (PoiItem, LatLonPoint, RegeocodeAddress, DistrictItem), read with Gson.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class MapBackend {
    /** The backend's base URL, e.g. http://127.0.0.1:8080/ */
    public static final String BASE_URL_PROPERTY = "kyduser.map";
    /** The code a failed request reports (no base URL, no answer, or an error reply). */
    public static final int CODE_FAILED = 1802;
    public static final Gson GSON = new Gson();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "amap-stand-in");
        t.setDaemon(true);
        return t;
    });

    public interface Callback {
        /** data: the reply's data (null on failure); code: AMapException.CODE_AMAP_SUCCESS or CODE_FAILED. */
        void done(JsonObject data, int code);
    }

    private MapBackend() {
    }

    public static boolean configured() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        return base != null && !base.isEmpty();
    }

    /** POSTs the form to path (e.g. "map/poiSearch") and calls back on the main looper. */
    public static void post(String path, Map<String, String> form, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            JsonObject data = null;
            try {
                data = request(path, form);
            } catch (Exception e) {
                // a failure like the SDK's network errors: reported through the code
            }
            JsonObject result = data;
            main.post(() -> callback.done(result, result != null ? AMapException.CODE_AMAP_SUCCESS : CODE_FAILED));
        });
    }

    private static JsonObject request(String path, Map<String, String> form) throws Exception {
        if (!configured()) return null;
        String base = System.getProperty(BASE_URL_PROPERTY);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        Request request = new Request.Builder().url(base + (base.endsWith("/") ? "" : "/") + path).post(body.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonElement data = reply.get("data");
            if (reply.get("code").getAsInt() != 100 || data == null || !data.isJsonObject()) return null;
            return data.getAsJsonObject();
        }
    }
}
