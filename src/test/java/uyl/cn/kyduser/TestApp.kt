package uyl.cn.kyduser

import backend.Backend
import android.os.Environment
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bririra.order.utils.MessageUtil
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.luck.picture.lib.utils.DoubleUtils
import com.ralrarel.manager.AppActivityManager
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The app under Robolectric (robolectric.properties): before App.onCreate it starts the backend
 * stand-in (once per class loader) and points the app's settings at it.
 */
class TestApp : App() {
    override fun onCreate() {
        Utils.init(this) // each test has a new app; utilcode would keep the first one
        EMClient.getInstance().init(this, EMOptions()) // and IM starts as in a new process: no session or listeners of the last test
        // As in a new process: utilcode's global click debounce on, the picture picker's last start (its clock starts anew),
        // a fresh EventBus (the last one's main-thread poster may wait for a message Robolectric dropped with the last
        // test's looper), no banner, and no screens, state or listeners of the last test's app in the screen count.
        reset(Class.forName("com.blankj.utilcode.util.ClickUtils\$OnDebouncingClickListener"), "mEnabled", true)
        reset(DoubleUtils::class.java, "lastClickTime", 0L)
        reset(EventBus::class.java, "defaultInstance", null)
        reset(MessageUtil::class.java, "mInstance", null)
        for ((name, value) in listOf("started" to 0, "inBackground" to false, "current" to null, "listeners" to ArrayList<Any>())) {
            reset(AppActivityManager::class.java, name, value, AppActivityManager.getInstance())
        }
        // utilcode also keeps its preference files open from test to test: each test starts with them empty
        for (file in listOf("spUtils", "zzdc_user_spfile")) SPUtils.getInstance(file).clear(true)
        val url = backend.baseUrl()
        for (setting in listOf("kyduser.api", "kyduser.im", "kyduser.map", "kyduser.rtc")) System.setProperty(setting, url)
        System.setProperty("kyduser.location", LOCATION)
        // As on a phone: storage mounted, and sounds that play (Robolectric's player is told each lasts a second).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        System.setProperty("robolectric.bindRealServices", "true") // a bound service runs (the call's VoiceCallService)
        super.onCreate()
    }

    /** Sets a private field, of `on` or static, to value. */
    private fun reset(type: Class<*>, field: String, value: Any?, on: Any? = null) =
        type.getDeclaredField(field).run { isAccessible = true; set(on, value) }

    companion object {
        /** The device's position in the runs: Hangzhou, Xihu district (the backend's map data). */
        const val LOCATION = "30.2741,120.1296"
        val backend: Backend by lazy { Backend.start(0) }
    }
}
