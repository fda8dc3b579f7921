// Stand-in for the AMap search SDK's DriveRouteResult (com.amap.api.services.route): only named by the app's
// listeners (the app asks for no drive routes, so none is ever made).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {
    private DriveRouteResult() {
    }

    public List<DrivePath> getPaths() {
        return Collections.emptyList();
    }

    public LatLonPoint getStartPos() {
        return null;
    }

    public LatLonPoint getTargetPos() {
        return null;
    }
}
