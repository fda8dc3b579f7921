// Stand-in for the AMap 3D map SDK's MapView (com.amap.api.maps; the real one needs its native renderer):
// a placeholder view with a working AMap (camera, markers, lines, listeners); see MapViewBase.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends MapViewBase {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
