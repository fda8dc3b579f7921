/*
 * Shows where an errand runner is on a map, relative to the user, along with the riding distance
 * between them. initView reads the runner id from the intent and fetches the runner's info from
 * the server. moveCarPostion places or moves the runner marker and stores it as mStartPoint, while
 * onMapLoadFinish stores the user's own position from PositionLogic as mEndPoint. Either may
 * finish first, so each asks for a route only when the other point is already known. The
 * ride-route result writes a distance snippet into the marker, which getInfoWindow renders, and
 * replaces the previously drawn route overlay.
 */
package uyl.cn.kyduser.activity.chat

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.jinzhi.baidumap.PositionLogic
import com.ralrarel.base.BaseViewModel
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.JsonCallbackNoBindContext
import com.ralrarel.utils.ToastUtils
import com.ralrarel.view.CircleImageView

import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.BaseMapActivity
import uyl.cn.kyduser.bean.DriverDetailResultBean
import uyl.cn.kyduser.overlay.DrivingRouteOverlay
import uyl.cn.kyduser.overlay.RideRouteOverlay
import uyl.cn.kyduser.utils.AMapUtil

/**
 * 显示货车位置
 */
@Route(path = "/app/ShowCarPostionActivity")
class ShowCarPostionActivity : BaseMapActivity<BaseViewModel>(), RouteSearch.OnRouteSearchListener,
    AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_show_car_postion
    }

    /**
     * Runner id sent as uuid to the server; it stays empty if the intent lacks driver_uuid, and
     * then no fetch is made.
     */
    var driver_uuid = ""
    var carMarker: Marker? = null

    /**
     * Only the first successful fetch loads the avatar; later refreshes only move the marker.
     */
    var firstLoad = true  //是否第一次加载

    override fun initView(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.baseMapView)
        super.initView(savedInstanceState)
        mRouteSearch = RouteSearch(this)
        mRouteSearch!!.setRouteSearchListener(this)
        map?.setInfoWindowAdapter(this)
        setTitleWithBack("跑腿位置")
        addOnClickListeners(R.id.ll_refresh)
        // Without driver_uuid the screen stays open with the toast but never fetches or draws
        // anything.
        if(!intent.hasExtra("driver_uuid")){
            ToastUtils.showToast("未找到该跑腿")
            return
        }
        // driver_name and driver_company may be null; they only fill the header text.
        driver_uuid = intent.getStringExtra("driver_uuid")!!
        var name = intent.getStringExtra("driver_name")
        var company = intent.getStringExtra("driver_company")
        findViewById<TextView>(R.id.tvName).setText(name)
        findViewById<TextView>(R.id.tvCompany).setText(company)
        getDeiverInfo()

    }

    //把地图的中心点设置在自己的位置
    override fun getMapCenter(): LatLng {
        return LatLng(
                PositionLogic.getInstance().lat,
                PositionLogic.getInstance().lng)

    }

    //获取跑腿当前的位置
    private fun  getDeiverInfo(){
        var map = HashMap<String,String>()
        map.put("uuid",driver_uuid)
        // postData sends the uuid map to legwork/getErrandInfo, and onSuccess receives the parsed
        // bean asynchronously.
        postData("legwork/getErrandInfo",map,object:JsonCallbackNoBindContext<ResponseBean<DriverDetailResultBean> >(){
            override fun onSuccess(response: ResponseBean<DriverDetailResultBean>) {
                // A missing body or an empty latitude closes the screen, since there is no
                // position to show.
                if(response.data==null){
                    ToastUtils.showToast("获取跑腿信息失败")
                    finish()
                    return
                }
                if(response.data.lat.isNullOrEmpty()){
                    ToastUtils.showToast("获取跑腿位置失败")
                    finish()
                    return
                }
                if(firstLoad){
                    displayImage(response.data.headimg,R.drawable.ic_default_head,findViewById<CircleImageView>(
                            R.id.chat_item_header))
                }
                moveCarPostion(response.data.lat,response.data.lng)
                firstLoad = false
            }

        })
    }
    //移动货车的位置
    fun moveCarPostion(lat: String, lng: String) {
        var geoLatng = LatLng(lat.toDouble(), lng.toDouble())
        val markerOption = MarkerOptions()
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.dm_ic_zxxg))
        markerOption.position(geoLatng)
        // The marker is created on the first fetch and moved on later ones. Its info window is
        // shown at once, before any distance is known.
        if (carMarker == null) {
            carMarker = map!!.addMarker(markerOption)
            carMarker?.showInfoWindow()
        } else carMarker!!.position = geoLatng
        // The camera animates to the marker at zoom 16. One of the calls below then moves it
        // again: to the route bounds when the user position is known, or straight to the runner at
        // zoom 10 otherwise.
        cameraLookAtPosion(carMarker!!.position,16f)//移动到货车的位置
        // mStartPoint is the runner's position and the route origin; onMapLoadFinish reads it if
        // the map loads after the fetch.
        mStartPoint = LatLng(lat.toDouble(), lng.toDouble())
        if(mEndPoint!=null){
            drawDriveRoute(mStartPoint!!,mEndPoint!!)
        }else{
            cameraFastLookAtPosion(mStartPoint!!,10f)
        }
    }

    private var mStartPoint: LatLng? = null
    /**
     * The user's own position, set in onMapLoadFinish; it is null until the map has loaded.
     */
    private var mEndPoint: LatLng? = null
    var mRouteSearch: RouteSearch? = null
    /**
     * Kept so the next ride result can remove the old route before drawing the new one.
     */
    private var rideRouteOverlay: RideRouteOverlay? = null


    //绘制移动路线
    fun drawDriveRoute(start:LatLng,end: LatLng){
        // The bounds span both points, and the 100 px padding on every side keeps runner and user
        // inside the visible map together.
        val bound =
                LatLngBounds.builder()
                        .include(start)
                        .include(end)
                        .build()
        map!!.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bound, 100,100,100,100))
        val fromLongLat = LatLonPoint(start.latitude, start.longitude)
        val toLongLat = LatLonPoint(end.latitude, end.longitude)
        val driverFromAndTo= RouteSearch.FromAndTo(fromLongLat, toLongLat)
        // The query is for a riding route, so the answer comes back in onRideRouteSearched.
        val query = RouteSearch.RideRouteQuery(driverFromAndTo)
        mRouteSearch?.calculateRideRouteAsyn(query)
    }


    override fun onMapLoadFinish() {
        super.onMapLoadFinish()
        firstLocation = false
        // The user's position is read once, at map load, so later movement of the user does not
        // update the route end.
        mEndPoint = LatLng(PositionLogic.getInstance().lat,PositionLogic.getInstance().lng)
        // If the runner was fetched first, the route is drawn now; otherwise moveCarPostion draws
        // it when the fetch returns.
        if(mStartPoint!=null){
            drawDriveRoute(mStartPoint!!,mEndPoint!!)
            cameraFastLookAtPosion(mStartPoint!!,10f)
        }else{
            cameraFastLookAtPosion(mEndPoint!!,10f)
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // Refresh is ignored until the first fetch has placed the marker.
        if(v!!.id == R.id.ll_refresh && carMarker!=null){
            getDeiverInfo()
        }
    }


    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    // Only the first path is used; a null entry ends handling without touching the
                    // marker.
                    val drivePath = result.paths[0]
                    if (drivePath == null) {
                        return
                    }
                    val des1 =
                            AMapUtil.getFriendlyLengthWithColor_GREEN(drivePath.distance.toInt())
                    // The distance is cut to an Int before AMapUtil formats it for the snippet.
                    carMarker?.snippet = "距您约$des1"
                    carMarker?.showInfoWindow()

                    // Unlike the ride overlay, this overlay is not kept in a field.
                    val drivingRouteOverlay = DrivingRouteOverlay(this, map, drivePath, result.startPos, result.targetPos, null)


                    drivingRouteOverlay.setNodeIconVisibility(false) //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false) //是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.addToMap()
                }
            }
        }
    }

    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    val dPath = result.paths[0]
                    if (dPath == null) {
                        return
                    }
                    // The distance is cast to Int, dropping any fraction (1234.7 becomes 1234),
                    // before AMapUtil formats it for the snippet.
                    val des =
                            AMapUtil.getFriendlyLengthWithColor_GREEN(dPath.distance.toInt())



                    // The snippet holds HTML that getInfoWindow passes through Html.fromHtml, and
                    // showInfoWindow redraws the window with it.
                    carMarker?.snippet = "距您约$des"
                    carMarker?.showInfoWindow()
                    // Removing the previous overlay first keeps repeated refreshes from stacking
                    // several routes on the map.
                    rideRouteOverlay?.removeFromMap()
                    var drivingRouteOverlay = RideRouteOverlay(this, map, dPath, result.startPos, result.targetPos, null
                    )
                    rideRouteOverlay = drivingRouteOverlay
                    drivingRouteOverlay.setNodeIconVisibility(false) //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false) //是否用颜色展示交通拥堵情况
                    // removeFromMap on the fresh overlay runs before addToMap; the old route was
                    // already cleared through rideRouteOverlay above.
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.addToMap()
                }
            }
        }
    }


    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onInfoWindowClick(marker: Marker?) {
        TODO("Not yet implemented")
    }

    /**
     * Inflated once on first use and then reused for every marker.
     */
    var infoWindow: View? = null
    override fun getInfoContents(marker: Marker?): View? {
        // Returns null; the full window view comes from getInfoWindow.
        return null
    }

    override fun getInfoWindow(marker: Marker?): View? {
        if (infoWindow == null) {
            infoWindow =
                LayoutInflater.from(this)
                    .inflate(R.layout.info_window_white, null)
        }
        val snippet = marker?.snippet
        val tvContent = infoWindow?.findViewById<View>(R.id.tvContent) as TextView
        // Text is replaced only when the snippet is non-empty. The first window, shown before any
        // distance arrives, keeps the layout's own text, and an empty snippet later leaves the
        // previous distance showing.
        if (!TextUtils.isEmpty(snippet)) {
            tvContent.text = Html.fromHtml(snippet)

        }
        return infoWindow
    }

}
