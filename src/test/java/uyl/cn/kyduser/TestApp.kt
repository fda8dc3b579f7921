package uyl.cn.kyduser

import backend.Backend
import com.blankj.utilcode.util.Utils

/**
 * The app under Robolectric (robolectric.properties): before App.onCreate it starts the backend
 * stand-in (once per class loader) and points the app's settings at it.
 */
class TestApp : App() {
    override fun onCreate() {
        Utils.init(this) // each test has a new app; utilcode would keep the first one
        val url = backend.baseUrl()
        for (setting in listOf("kyduser.api", "kyduser.im", "kyduser.map", "kyduser.rtc")) System.setProperty(setting, url)
        System.setProperty("kyduser.location", LOCATION)
        super.onCreate()
    }

    companion object {
        /** The device's position in the runs: Hangzhou, Xihu district (the backend's map data). */
        const val LOCATION = "30.2741,120.1296"
        val backend: Backend by lazy { Backend.start(0) }
    }
}
