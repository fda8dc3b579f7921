package uyl.cn.kyduser.activity

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app registers with WeChat when WeChat asks apps to (its refresh broadcast). */
@RunWith(RobolectricTestRunner::class)
class AppRegisterTest {
    @Test
    fun weChatsRefreshBroadcastRegistersTheAppId() {
        val app = RuntimeEnvironment.getApplication()
        val refresh = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        assertEquals(listOf(AppRegister::class.java.name), app.packageManager.queryBroadcastReceivers(refresh, 0).map { it.activityInfo.name })
        app.sendBroadcast(refresh)
        shadowOf(Looper.getMainLooper()).idle()
        val sdk = ShadowLog.getLogs().filter { it.tag == "MicroMsg.SDK.WXApiImplV10" }.map { it.msg }
        assertTrue(sdk.any { it.contains("appId = WX_APP_ID_PLACEHOLDER") })
        // there is no WeChat app on this device, so the SDK refuses the registration
        assertTrue(sdk.any { it.startsWith("register app failed") })
    }
}
