// Stand-in for the AMap search SDK's BusRouteResult (com.amap.api.services.route): only named by the app's
// listeners (no bus routes are asked for).
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
