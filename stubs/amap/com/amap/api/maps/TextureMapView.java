// Stand-in for the AMap 3D map SDK's TextureMapView (com.amap.api.maps; the real one needs its native
// renderer): the same placeholder as MapView; see MapViewBase.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapViewBase {
    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
