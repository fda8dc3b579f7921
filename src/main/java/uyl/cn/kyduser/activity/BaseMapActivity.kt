/*
 * Base activity for screens that show an AMap map, which a subclass supplies through mapView.
 * initView sets the map up: it places the camera, turns off gestures and installs a custom
 * location dot, then starts location. Locations posted on EventBus are passed to the listener that
 * the map hands over in LocationSource.activate, and that listener draws the dot. After the map
 * loads, a single geocoder is built, and each my-location change starts a reverse lookup whose
 * address is kept in currentAddressDetail. The MapView lifecycle calls are forwarded from this
 * activity's own callbacks.
 */
package uyl.cn.kyduser.activity

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.ralrarel.base.BaseViewModel
import com.ralrarel.base.YLAcitvity
import com.lxj.xpopup.XPopup
import com.bririra.commondata.utils.UserUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uyl.cn.kyduser.R
import uyl.cn.kyduser.utils.LocationHelp

abstract class BaseMapActivity<VM : BaseViewModel> : YLAcitvity<VM>(){
    /**
     * Assigned only when the map calls activate on the custom LocationSource. It is null before
     * that and again after onDestroy, and while it is null reseviveOnChange drops locations.
     */
    var mListener: LocationSource.OnLocationChangedListener? = null
    lateinit  var mCameraUpdate: CameraUpdate
    private lateinit var mUiSettings: UiSettings
    private var aMap: AMap? = null
    private var myLocationStyle: MyLocationStyle? = null
    /**
     * ARGB colours for the accuracy circle: a mostly opaque blue outline and a fill with alpha 10,
     * so the fill is barely visible.
     */
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)
    var firstLocation = true

    open var alwaysLocation = false       //标记是否需要一直定位
    /**
     * Formatted address from the latest successful reverse lookup. It stays null until the first
     * lookup succeeds, and a failed lookup leaves the previous value in place.
     */
    var currentAddressDetail: String? = null
    private var geocoderSearch: GeocodeSearch? = null

    val map: AMap?
        get() = aMap


    var mapView: MapView? = null

    /**
     * mapView must already be assigned here. If it is null, aMap stays null and initMap throws on
     * its non-null assertions. If location is off and the saved isLocationDenied flag is 1, a
     * confirm dialog appears first: confirming starts location and cancelling does nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mapView?.onCreate(savedInstanceState)
        setTitle("可蚁点")
        initMap()
        // 是否已经打开定位
        if (LocationHelp.getInstance().isLocationEnabled(this@BaseMapActivity)) {
            //第一次进应用检查地理位置权限
            LocationHelp.getInstance().startLocation(this@BaseMapActivity, true) {
            }
        } else if (SPUtils.getInstance().getInt("isLocationDenied", 0) == 1) {
            //是否已经获取过相关权限 已经拒绝
            XPopup.Builder(this@BaseMapActivity)
                .asConfirm("授权提示", "需要开启定位功能，才能体验在线叫车服务", {
                    //没有开启定位
                    LocationHelp.getInstance().startLocation(this@BaseMapActivity, true) {
                    }
                }, {
                }).show()
        } else {
            //第一次进应用获取地理位置权限
            LocationHelp.getInstance().startLocation(this@BaseMapActivity, retry = true) {

            }
        }
    }



    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    //保存地图状态
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mapView?.onSaveInstanceState(outState)
    }



    private fun initMap() {
        if (aMap == null) {
            //初始化地图控制器对象
            aMap = mapView?.map
            // Throws if mapView was null, because uiSettings is then null.
            mUiSettings = aMap?.uiSettings!!
        }

        // The default getMapCenter returns null, so the camera only moves when a subclass gives a
        // centre.
        getMapCenter()?.run {
            aMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            this, 16f
                    )
            )
        }
        // Falls back to an empty string when there is no map.
        UserUtils.mapContentApprovalNumber = aMap?.getMapContentApprovalNumber() ?: ""
        mCameraUpdate =
                CameraUpdateFactory.zoomTo(16f)
        //关闭手势 只允许自己手动触发移动地图
        mUiSettings.isMyLocationButtonEnabled = false
        mUiSettings.isZoomControlsEnabled = false
        mUiSettings.isRotateGesturesEnabled = false
        mUiSettings.isTiltGesturesEnabled = false
        mUiSettings.logoBottomMargin = ConvertUtils.dp2px(25f)      //让地图高德logo往上移动
        // The load callback goes through onMapLoadFinish, so subclasses that override it must call
        // super to get reverse geocoding.
        aMap!!.setOnMapLoadedListener { onMapLoadFinish() }
        setupLocationStyle()
    }

    /**
     * Runs on the main thread for each AMapLocation posted on EventBus and feeds it to the map
     * through the custom LocationSource.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    //必须有注解
    open fun reseviveOnChange(location: AMapLocation) {
        mListener?.onLocationChanged(location) // 显示系统小蓝点
    }

    /*
    * 地图加载完成
    * */
    open fun onMapLoadFinish() {
        //地图加载完成
        setMyLocationListener()
    }


    /*
    * 定位完成回调
    * */
    open fun onLocatioFinish(location: AMapLocation){

    }


    open fun getMapCenter(): LatLng?{
        return null
    }

    /**
     * Animates in two steps. It first zooms out one level from the current zoom over 500 ms, then
     * flies to the target over 1000 ms with tilt and bearing set to 0. For example, from zoom 16
     * to a target at 17 it goes to 15, then to 17. If the first step is cancelled, onCancel does
     * nothing and the target is never reached.
     */
    fun cameraLookAtPosion(postion: LatLng, zoomloat: Float) {
        mCameraUpdate = CameraUpdateFactory.zoomTo(aMap!!.cameraPosition.zoom - 1)
        aMap!!.animateCamera(mCameraUpdate, 500, object : AMap.CancelableCallback {
            override fun onCancel() {

            }

            override fun onFinish() {
                mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        postion, zoomloat,
                        0F, 0F
                    )
                )
                aMap!!.animateCamera(mCameraUpdate, 1000, null)
            }
        })
    }


    /**
     * Jumps straight to the position, with no animation.
     */
    fun cameraFastLookAtPosion(postion: LatLng, zoomloat: Float) {
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                postion,
                zoomloat, 0F, 0F
            )
        )
        aMap!!.moveCamera(mCameraUpdate)
    }


    private fun setupLocationStyle() {
        // 自定义系统定位蓝点
        myLocationStyle = MyLocationStyle()
        // 自定义定位蓝点图标
        myLocationStyle?.myLocationIcon(
            BitmapDescriptorFactory
                .fromResource(getLocationIcon()))
        // 自定义精度范围的圆形边框颜色
        myLocationStyle?.strokeColor(STROKE_COLOR)
        // 设置圆形的填充颜色
        myLocationStyle?.radiusFillColor(FILL_COLOR)

        //小蓝点在地图中显示。如果设置为false，小蓝点不会被绘制出来，但定位功能依然可以用。
        //但是要先自定义定位蓝点，不然会显示高德地图默认的系统定位蓝点
        myLocationStyle?.showMyLocation(true)
        //设置定位蓝点的展示模式
        myLocationStyle?.myLocationType(5)

        // The source does not start location itself. activate only keeps the listener, which then
        // receives the EventBus locations. deactivate only logs, so the old listener stays in
        // place.
        aMap!!.setLocationSource(object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener) {
                mListener = listener
                LogUtils.e("调用了activate")
            }

            override fun deactivate() {
                LogUtils.e("deactivate")
            }
        })
        // The style is applied before the location layer is enabled.
        aMap!!.setMyLocationStyle(myLocationStyle)

        //地图添加定位层
        aMap!!.isMyLocationEnabled = true
    }

    /**
     * Subclasses can override this to use a different dot icon.
     */
    open fun getLocationIcon(): Int{
        return R.drawable.navi_map_gps_locked
    }

    /**
     * Clearing the listener keeps late EventBus locations from reaching the destroyed map.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        mListener = null
    }


    /**
     * Restarts location on each resume, but only when location is enabled. It passes false as the
     * second argument, where initView passes true.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        if (LocationHelp.getInstance().isLocationEnabled(this@BaseMapActivity)) {
            LocationHelp.getInstance().startLocation(
                this@BaseMapActivity,
                false
            ) {}
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }


    /**
     * The early return keeps a single geocoder and a single location-change listener, even if the
     * map-loaded callback fires again.
     */
    private fun setMyLocationListener() {
        if (geocoderSearch != null) return
        geocoderSearch = GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    // Only result code 1000 with a non-null result updates the address. A
                    // formatted address equal to the fixed string below is ignored, and the old
                    // value is kept.
                    if (rCode == 1000 && result != null) {
                        if (!TextUtils.equals(
                                result.regeocodeAddress.formatAddress,
                                "北京市西城区什刹海街道景山公园"
                            )
                        ) {
                            currentAddressDetail =
                                result.regeocodeAddress.formatAddress
                        }
                    }
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, geocodeCode: Int) {
                }

            })
            // Each my-location update starts a reverse lookup within 100 m of the new coordinates.
            aMap?.setOnMyLocationChangeListener { aMapLocation ->
                getFromLocationAsynMy(
                    LatLonPoint(aMapLocation.latitude, aMapLocation.longitude), 100f
                )
            }
        }
    }


    /**
     * 发起逆地理编码查询
     */

    private fun getFromLocationAsynMy(postion: LatLonPoint?, radius: Float) {
        // The radius is in metres, with AMAP as the coordinate type. The answer arrives later in
        // onRegeocodeSearched.
        val query = RegeocodeQuery(postion, radius, GeocodeSearch.AMAP)
        // This is reached only from the listener installed in setMyLocationListener, which fires
        // after geocoderSearch has been assigned.
        geocoderSearch!!.getFromLocationAsyn(query)
    }
}
