// Stand-in for the AMap search SDK's DrivePath (com.amap.api.services.route): only named by the app (no drive
// routes are made).
package com.amap.api.services.route;

public class DrivePath {
    private DrivePath() {
    }

    /** Metres. */
    public float getDistance() {
        return 0f;
    }
}
