// Stand-in for the AMap search SDK's GeocodeResult (com.amap.api.services.geocoder): only named by the app's
// listeners (forward geocoding is never asked for).
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
