/*
 * Runs a started, unbound background service that keeps an AMap location client polling and passes
 * on each successful fix. Both onCreate and onStartCommand lead to initLocation and then
 * startLocation. initLocation builds the client with the options from getDefaultOption and
 * registers the service as its listener. Every fix arrives in onLocationChanged, which stores it
 * through UserUtils, posts it on the default EventBus and hands it to sysnPosition. There lastTime
 * throttles the uploads to the server. onDestroy stops the client and releases it.
 */
package uyl.cn.kyduser.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bririra.commondata.utils.UserUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class GetLocationService : Service(), AMapLocationListener {
    /**
     * Time in ms of the last upload. Because it starts at 0, the first good fix always uploads.
     */
    var lastTime: Long = 0
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Asks for continuous high-accuracy fixes every 1000 ms, with a reverse-geocoded address and a
     * 60 s network timeout. The protocol is set on the class itself, not on mOption, so it applies
     * to every client.
     */
    private fun getDefaultOption(): AMapLocationClientOption? {
        val mOption = AMapLocationClientOption()
        mOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //可选，设置定位模式
        mOption.isGpsFirst = false //可选，设置是否gps优先
        mOption.httpTimeOut =
            60 * 1000.toLong() //可选，设置网络请求超时时间
        mOption.interval = 1000 //可选，设置定位间隔
        mOption.isNeedAddress = true //可选，设置是否返回逆地理地址信息
        mOption.isOnceLocation = false //可选，设置是否单次定位
        mOption.isOnceLocationLatest = true
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP) //可选，设置网络请求的协议
        mOption.isSensorEnable = false //可选，设置是否使用传感器
        mOption.isWifiScan = true //可选，设置是否开启wifi扫描
        mOption.isLocationCacheEnable = true //可选，设置是否使用缓存定位
        mOption.geoLanguage =
            AMapLocationClientOption.GeoLanguage.DEFAULT //可选，设置逆地理信息的语言
        mOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Transport
        return mOption
    }

    private fun sysnPosition(
        lon: String,
        lat: String,
        direction: String,
        speed: String,
    ) {
            var curTime = System.currentTimeMillis()
            // Allows one upload per 60 000 ms. With fixes every second, the fix at 0 uploads, the
            // fixes from 1 000 to 59 999 are skipped, and the fix at 60 000 uploads and resets
            // lastTime. Only lat and lng are sent, and a failure is only logged.
            if (curTime - lastTime >= (60 * 1000)) {
                lastTime = curTime
                RxHttp.postForm("user/updateLocation")
                    .add("lat", lat)
                    .add("lng", lon)
                    .asString()
                    .subscribe({ }, { LogUtils.e(it) })
            }
    }

    override fun onCreate() {
        super.onCreate()
        initLocation()
        startLocation()
    }

    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        // Clearing the field lets the null check in onStartCommand build a fresh client.
        locationClient = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Rebuilds the client if it was released and restarts it if it was stopped.
        // START_REDELIVER_INTENT asks the system to restart the service with its last intent if
        // the process is killed.
        if (locationClient == null) {
            initLocation()
            startLocation()
        } else if (!locationClient!!.isStarted) {
            startLocation()
        }

        return START_REDELIVER_INTENT
    }

    private fun initLocation() {
        locationClient = AMapLocationClient(applicationContext)
        locationOption = getDefaultOption()
        locationClient!!.setLocationOption(locationOption)
        locationClient!!.setLocationListener(this)
    }

    override fun onLocationChanged(loc: AMapLocation?) {
        if (null != loc) {
            //解析定位结果
            if (loc.errorCode == 0) {
                UserUtils.saveLng(loc.latitude, loc.longitude)
                UserUtils.saveLocationAdCode(loc.adCode)
                EventBus.getDefault().post(loc)

                //推送接口
                sysnPosition(
                    "" + loc.longitude,
                    "" + loc.latitude,
                    "" + loc.bearing,
                    "" + loc.speed
                )
            } else {
                LogUtils.e("定位失败" + loc.errorCode + loc.errorInfo)
            }
        } else {
            ToastUtils.showShort("定位失败，请检查手机网络状况.")
        }
    }

    private fun startLocation() {
        // Reapplies the stored option before each start.
        locationClient!!.setLocationOption(locationOption)
        locationClient!!.startLocation()
    }
}
