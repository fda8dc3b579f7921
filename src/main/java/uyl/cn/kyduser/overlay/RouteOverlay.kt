package uyl.cn.kyduser.overlay

import android.content.Context
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.RidePath
import uyl.cn.kyduser.R

/**
 * A route on the map, from its start to its target. The route search gives a path's length and time but
 * no steps, so the line is drawn straight and has no step nodes or traffic colours.
 */
open class RouteOverlay(
    private val context: Context,
    private val map: AMap?,
    private val start: LatLonPoint,
    private val end: LatLonPoint
) {
    private var line: Polyline? = null

    /** Step nodes: the path has none to show. */
    fun setNodeIconVisibility(visible: Boolean) {}

    /** Traffic colours: the path has none to show. */
    fun setIsColorfulline(colorful: Boolean) {}

    fun removeFromMap() {
        line?.remove()
        line = null
    }

    fun addToMap() {
        line = map?.addPolyline(
            PolylineOptions()
                .addAll(listOf(LatLng(start.latitude, start.longitude), LatLng(end.latitude, end.longitude)))
                .color(ContextCompat.getColor(context, R.color.color_89b929))
                .width(12f)
        )
    }
}

class DrivingRouteOverlay(context: Context, map: AMap?, path: DrivePath, start: LatLonPoint, end: LatLonPoint, throughPoints: List<LatLonPoint>?) :
    RouteOverlay(context, map, start, end)

class RideRouteOverlay(context: Context, map: AMap?, path: RidePath, start: LatLonPoint, end: LatLonPoint, throughPoints: List<LatLonPoint>?) :
    RouteOverlay(context, map, start, end)
