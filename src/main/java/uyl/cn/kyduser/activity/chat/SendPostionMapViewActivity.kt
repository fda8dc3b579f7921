/*
 * Lets the user pick a position to send in a chat. The map starts at the location stored in
 * PositionLogic and zooms to 18 on every location update, and the confirm button returns that
 * stored position to the caller. Once the map has loaded, a geocode search and a camera listener
 * are attached. The camera listener drags centerMaker, when one is set, to the camera target, and
 * reverse-geocode results fill the address label.
 */
package uyl.cn.kyduser.activity.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.jinzhi.baidumap.PositionLogic
import com.ralrarel.base.BaseViewModel
import com.ralrarel.utils.ToastUtils

import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.BaseMapActivity

/**
 * 发送位置
 */
@Route(path = "/app/SendPostionMapViewActivity")
class SendPostionMapViewActivity : BaseMapActivity<BaseViewModel>(),
    AMap.OnCameraChangeListener,
    GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Marker that follows the camera centre in onCameraChange; while it is null, the ?. call there
     * does nothing.
     */
    var centerMaker: Marker? = null
    //地址和经纬度的相互转换服务
    private var geocoderSearch: GeocodeSearch? = null


    override fun initView(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.choose_point_mapview)
        super.initView(savedInstanceState)
        setTitleWithBack("定位")
        //右边的按钮和文本
        findViewById<LinearLayout>(R.id.right_bar).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
        // Html.fromHtml renders the confirm label in the colour given by the font tag.
        findViewById<TextView>(R.id.right_text).text =
            Html.fromHtml("<font color='#89B92A'>确定</font>")
        // The right_bar id comes from com.bririra.act.R, and onClick checks that same id.
        addOnClickListeners(com.bririra.act.R.id.right_bar,R.id.main_location_button)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v!! throws if a null view is passed. Only the confirm bar sends the result back; other
        // clicks are handled by the base onClick above.
        if(v!!.id==com.bririra.act.R.id.right_bar) {
            submitToBack()
        }
    }

    //提交到上个页面
    private fun submitToBack() {
        val intent = Intent()
        // Coordinates are sent as strings and come from the PositionLogic singleton, not from the
        // camera target, so panning the map does not change what is returned.
        intent.putExtra("lat",PositionLogic.getInstance().lat.toString())
        intent.putExtra("lon",PositionLogic.getInstance().lng.toString())
        intent.putExtra("address",PositionLogic.getInstance().address)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun getLayoutId() = R.layout.activity_sendpostion_map

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        centerMaker?.position = cameraPosition?.target
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {}


    /**
     * The initial centre for the base map is the position stored in PositionLogic.
     */
    override fun getMapCenter(): LatLng {
        return LatLng(PositionLogic.getInstance().lat,PositionLogic.getInstance().lng)
    }

    //地图加载完成
    override fun onMapLoadFinish() {
        super.onMapLoadFinish()
        // The search is created only after the map has loaded, so geocoderSearch stays null until
        // then. Its listener sends reverse-geocode results to onRegeocodeSearched.
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch!!.setOnGeocodeSearchListener(this)
        map!!.setOnCameraChangeListener(this)
    }

    override fun reseviveOnChange(location: AMapLocation) {
        super.reseviveOnChange(location)
        // Both branches centre on the new fix at zoom 18; the first fix also clears firstLocation.
        if(firstLocation) {
            firstLocation = false
            cameraFastLookAtPosion( LatLng(location.latitude, location.longitude),18f)
        }else{
            cameraFastLookAtPosion(LatLng(location.latitude, location.longitude),18f)
        }
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {

            if (result != null) {


                // formatAddress is the full readable address of the reverse-geocoded point.
                findViewById<TextView>(R.id.point_address).text = result.regeocodeAddress.formatAddress

            }
        } else {
        // Any non-success rCode shows this toast, while a successful but null result leaves the
        // label unchanged.
        ToastUtils.showToast("对不起，没有搜索到相关数据！")

        }

    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    override fun getLocationIcon(): Int {
        return R.drawable.navi_map_gps_locked_rotation
    }
}
