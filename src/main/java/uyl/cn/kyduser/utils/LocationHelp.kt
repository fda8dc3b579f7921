/*
 * Keeps one process-wide AMap location client running continuously, after checking fine and coarse
 * location permissions with XXPermissions, and reports through the caller's callback whether
 * location started. Each valid fix is copied into PositionLogic and UserUtils and posted on
 * EventBus. When the user is logged in, the fix is also sent to the server at most once every 45
 * seconds. The listener counts fixes and, after more than 15, stops the client if shouldAutoStop
 * allows it; that answer depends on the ROM, the flag set by haveOrder and the login state.
 * haveOrder and autoLocationAtFix only restart an existing client, so they do nothing until
 * startLocation has created one.
 */
package uyl.cn.kyduser.utils

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jinzhi.baidumap.PositionLogic
import com.lxj.xpopup.XPopup
import com.bririra.commondata.utils.UserUtils

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.param.RxHttp

/**
 * 获取位置的帮助类，以一种更有效的方法去获取位置
 * 1.全局持续定位，非华为机型在无单子或未登录时会自动停止定位，防止无效定位
 * 2.华为机型不自动停止，会一直定位
 * 3.登录状态下每隔45秒进行一次位置上传服务器的操作
 */
class LocationHelp {
    /**
     * Created by initGMap the first time permission is granted and reused afterwards; while it is
     * null, the safe-call restarts elsewhere do nothing.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var _haveOrder = false//是否有单子
    /**
     * Reset to 0 on an auto-stop and by autoLocationAtFix, so after either at least 16 more valid
     * fixes arrive before the client can stop again.
     */
    private var _locationCount: Long = 0 //定位回调次数，超过15次后才判断是否自动停止定位
    /**
     * Epoch milliseconds of the last upload in synPosition; starting at 0 means the first
     * logged-in fix always uploads.
     */
    var lastTime: Long = 0
    companion object {
        @get:JvmName("instance")
        val instance: LocationHelp by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LocationHelp() }

        @JvmStatic
        fun getInstance() = instance
        const val location: String = "YLY_LOCATION"
    }


    /**
     * retry decides whether a denial shows the explanation popup once before giving up; blocks
     * gets true once location has started, false otherwise.
     */
    fun startLocation(activity: AppCompatActivity, retry: Boolean, blocks: (Boolean) -> Unit) {
        checkPermission(activity = activity, retry = retry, blocks = blocks)
    }

    private fun initGMap() {
        // An existing client is restarted instead of building a second one, so repeated
        // startLocation calls share one client and one listener.
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.startLocation()
            return
        }
        // 配置定位SDK参数
        val option = AMapLocationClientOption()
        option.locationPurpose = null
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        option.isMockEnable = true
        // 设置定位间隔
        option.interval = 1500
        // 设置网络请求超时时间
        option.httpTimeOut = 20000
        // 设置是否返回地址信息
        option.isNeedAddress = true
        // 设置是否单次定位
        option.isOnceLocation = false
        option.isOnceLocationLatest = false
        // 设置是否扫描wifi
        option.isWifiScan = true
        // 设置是否开启缓存
        option.isLocationCacheEnable = true
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Built on the application context, so the client does not hold the activity that asked
        // for permission.
        val client = AMapLocationClient(Utils.getApp())
        client.setLocationListener(listener)
        client.setLocationOption(option)
        // 启动定位
        client.stopLocation()
        client.startLocation()
        mLocationClient = client
    }


    /**
     * Fixes with a non-zero errorCode, a latitude not above 0 or an empty adCode are dropped
     * completely: nothing is stored, posted, uploaded or counted.
     */
    private val listener = AMapLocationListener { location ->
        location?.apply {
            if (errorCode == 0 && latitude > 0 && !StringUtils.isEmpty(adCode)) {
                PositionLogic.getInstance().lat = location.latitude
                PositionLogic.getInstance().lng = location.longitude
                PositionLogic.getInstance().provinceName = location.province
                PositionLogic.getInstance().cityName = location.city
                PositionLogic.getInstance().areaCode = location.adCode
                PositionLogic.getInstance().areaName = location.district
                //设置详细地址
                PositionLogic.getInstance().address = location.address
                UserUtils.saveLng(latitude, longitude)
                UserUtils.saveLocationAdCode(adCode)
                UserUtils.locationTitle = location.poiName
                UserUtils.locationAddress = location.address
                //地址中不包含POI名称时，将其拼接到地址后面
                if (!StringUtils.isEmpty(location.poiName)) {
                    // Example: address "Road 1" with poiName "Tower" becomes "Road 1Tower"; an
                    // address that already contains the POI name is kept as it is.
                    if (location.address != null && !location.address.contains(location.poiName)) {
                        PositionLogic.getInstance().address = (location.address + location.poiName)
                        UserUtils.locationAddress = (location.address + location.poiName)
                    }
                }
                //发起一次请求，将位置信息同步到服务器
                if(UserUtils.isLogin()){
                    synPosition(location.longitude.toString(),location.latitude.toString())
                }
                // Every valid fix is posted as the AMapLocation object, whether or not the user is
                // logged in.
                EventBus.getDefault().post(location)
                //定位超过15次后，满足自动停止条件时停止定位
                _locationCount++
                if (_locationCount > 15 && shouldAutoStop()) {
                    _locationCount = 0
                    stopLocation()
                }
            }
        }
    }

    private fun synPosition(lon:String, lat: String){
        val nowTime=System.currentTimeMillis()
        // With lastTime at 100000, a call at 130000 is skipped; a call at 145000 sends and moves
        // lastTime. lastTime is set before the request, so a failed upload still waits out the
        // full 45 s.
        if(nowTime-lastTime>=45*1000){
            lastTime=nowTime
            RxHttp.postForm("user/updateLocation")
                .add("lat", lat)
                .add("lng", lon).asString().subscribe()
        }
    }


    private fun checkPermission(
        activity: AppCompatActivity,
        retry: Boolean,
        blocks: (Boolean) -> Unit
    ) {
        // Only the permissions still missing are requested below; if both are already granted,
        // location starts with no dialog.
        val list =
            XXPermissions.getDenied(activity, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
        if (list.size == 0) {
            //定位请求
            initGMap()
            blocks.invoke(true)
            return
        }
        XXPermissions.with(activity).permission(list).request(object : OnPermissionCallback {
            // all is not checked, so a partial grant, such as coarse only, still starts location
            // and reports true.
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                //定位请求
                initGMap()
                blocks.invoke(true)

            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                //用户在没有获取到定位权限时，还能进行其他的操作
                SPUtils.getInstance().put("isLocationDenied", 1)
                if (retry) {
                    showPop(activity, never, permissions, blocks = blocks)
                } else {
                    blocks.invoke(false)
                }
            }
        })

    }

    /**
     * 授权失败，弹出对话框
     */
    private fun showPop(
        activity: AppCompatActivity,
        isNever: Boolean, list: MutableList<String>,
        blocks: (Boolean) -> Unit
    ) {
        XPopup.Builder(activity)
            .asConfirm("授权失败", "开启定位功能，才能更好体验服务", {
                // When the denial is permanent, the system permission page is opened and false is
                // reported right away, without waiting for the user. Otherwise the permissions are
                // requested once more with retry false, so a second denial ends in false and shows
                // no popup.
                if (isNever) {
                    XXPermissions.startPermissionActivity(activity, list)
                    blocks.invoke(false)
                } else {
                    checkPermission(activity, false, blocks)
                }
            }, {
                blocks.invoke(false)
            }).show()
    }

    /**
     * Only pauses updates; the client is kept, so initGMap, haveOrder and autoLocationAtFix can
     * resume it.
     */
    private fun stopLocation() {
        mLocationClient?.stopLocation()
    }

    /**
     * 判断定位是否开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        // Reflects permission grants only, not whether the device's location service is switched
        // on.
        return XXPermissions.isGranted(
            context, Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * @return 是否可以自动停止定位
     * 华为机型不自动停止
     * 没有单子或者未登录时可以停止，有单子且已登录时不允许停止
     */
    private fun shouldAutoStop(): Boolean {
        if(RomUtils.isHuawei()){
            return false
        }else{
            // Example: logged in with an order gives false and keeps locating; either no order or
            // logged out gives true.
            return (!_haveOrder || !UserUtils.isLogin())
        }
    }

    /**
     * 记录当前APP是否有单子在执行
     */
    fun haveOrder(flag: Boolean) {
        _haveOrder = flag
        // The restart also resumes a client that auto-stopped. The count is not reset here, so if
        // it is already past 15, the next fix can stop the client again when the flag is false.
        mLocationClient?.stopLocation()
        mLocationClient?.startLocation()
    }

    fun autoLocationAtFix(context: Context) {
        // Without permission this returns at once and never creates a client.
        if (!isLocationEnabled(context)) return
        _locationCount=0
        mLocationClient?.stopLocation()
        mLocationClient?.startLocation()
    }

}
