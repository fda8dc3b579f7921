// Stand-in for the AMap 3D map SDK's LocationSource (com.amap.api.maps): an app-supplied source of the map's
// own location; the map activates it when its location layer is turned on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
