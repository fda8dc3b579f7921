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
import java.lang.reflect.Modifier

/**
 * The app under Robolectric (robolectric.properties): before App.onCreate it starts the backend
 * stand-in (once per class loader) and points the app's settings at it.
 */
class TestApp : App() {
    override fun onCreate() {
        Utils.init(this) // each test has a new app; utilcode would keep the first one
        EMClient.getInstance().init(this, EMOptions()) // and IM starts as in a new process: no session or listeners of the last test
        // utilcode's global click debounce starts on, as in a new process (the last test may have ended before it came back on)
        Class.forName("com.blankj.utilcode.util.ClickUtils\$OnDebouncingClickListener").getDeclaredField("mEnabled").run { isAccessible = true; setBoolean(null, true) }
        // a fresh EventBus: the last one's main-thread poster may wait for a message Robolectric dropped with the last test's looper
        EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }
        DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) } // the picker's last start (the clock starts anew)
        MessageUtil::class.java.getDeclaredField("mInstance").run { isAccessible = true; set(null, null) } // no banner of the last test
        AppActivityManager.getInstance().let { m -> // as does the screen count: no screens, state or listeners of the last test's app
            for (f in AppActivityManager::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }) {
                f.isAccessible = true
                when (f.type) {
                    Int::class.javaPrimitiveType -> f.setInt(m, 0)
                    Boolean::class.javaPrimitiveType -> f.setBoolean(m, false)
                    List::class.java -> (f.get(m) as MutableList<*>).clear()
                    else -> f.set(m, null)
                }
            }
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

    companion object {
        /** The device's position in the runs: Hangzhou, Xihu district (the backend's map data). */
        const val LOCATION = "30.2741,120.1296"
        val backend: Backend by lazy { Backend.start(0) }
    }
}
