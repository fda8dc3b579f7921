// Stand-in for the AMap search SDK's WalkRouteResult (com.amap.api.services.route): only named by the app's
// listeners (no walk routes are asked for).
package com.amap.api.services.route;

public class WalkRouteResult {
    private WalkRouteResult() {
    }
}
