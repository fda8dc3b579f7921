package uyl.cn.kyduser

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.bririra.commondata.utils.UserUtils
import com.hyphenate.chat.EMClient
import com.ralrarel.idleUntil
import com.ralrarel.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.activity.LoginActivity
import uyl.cn.kyduser.activity.SplashActivity
import java.time.Duration

/** What App does for the whole program: unread badge, IM sign-in, sign-out, timed voice prompts, module switches. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app get() = App.getInstance()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() = app.signOut()

    private fun imSignIn(): Boolean? {
        var result: Boolean? = null
        app.startEMClient { result = it }
        idleUntil { result != null }
        return result
    }

    @Test
    fun unreadMessagesShowAsNotificationThatOpensTheApp() {
        val user = signIn("13900000101")
        TestApp.backend.state.unread[user.id()] = 3
        app.freshRedDot()
        idleUntil { notifications.getNotification(123456) != null }
        val badge = notifications.getNotification(123456)
        assertEquals("您有3条新消息等待查看", shadowOf(badge).contentTitle)
        assertEquals(3, badge.number)

        badge.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(123456))
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun noUnreadMessagesLeaveNoNotification() {
        val user = signIn("13900000102")
        TestApp.backend.state.unread[user.id()] = 2
        app.freshRedDot()
        idleUntil { notifications.getNotification(123456) != null }
        TestApp.backend.state.unread[user.id()] = 0
        app.freshRedDot()
        idleUntil { notifications.getNotification(123456) == null }
    }

    @Test
    fun imSignInIsAsTheUsersUuid() {
        val user = signIn("13900000103")
        assertEquals(true, imSignIn())
        assertEquals(user.uuid(), EMClient.getInstance().currentUser)
    }

    @Test
    fun imSignInThatKeepsFailingReportsFalseAndTellsTheUser() {
        signIn("13900000104")
        UserUtils.setUserInfo(UserUtils.getUserData().copy(uuid = "unknown"))
        assertEquals(false, imSignIn())
        assertFalse(EMClient.getInstance().isConnected)
        idleUntil { latestToast() == "用户不存在" } // the toast is posted after the callback
    }

    @Test
    fun signOutClearsTheSessionAndOpensSignIn() {
        signIn("13900000105")
        imSignIn()
        app.signOut(true)
        assertFalse(UserUtils.isLogin())
        assertFalse(EMClient.getInstance().isConnected)
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
    }

    @Test
    fun signInRestoresTheTimedVoicePromptsAndPlaysThemWhenDue() {
        val user = signIn("13900000106")
        val now = System.currentTimeMillis()
        SpUtils.getInstance().put("audio" + user.uuid(),
            """{"o1into_car_3min":{"id":"o1into_car_3min","time":${now + 60_000}},"o2into_car_3min":{"id":"o2into_car_3min","time":${now - 1000}}}""")
        app.signIn()
        assertEquals(setOf("o1into_car_3min"), app.readAudioCache().keys)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(setOf("o1into_car_3min"), app.readAudioCache().keys) // playing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(app.readAudioCache().isEmpty()) // played
    }

    @Test
    fun moduleSwitchesAreThoseOfTheUsersArea() {
        assertEquals("配置获取失败，请重试", app.checkModuleSwitch(ModuleType.CZC).msg)
        signIn("13900000107")
        UserUtils.setUserInfo(UserUtils.getUserData().apply { aid = 330110 })
        var arrived = false
        app.requestModuleSwitch(false) { arrived = true }
        idleUntil { arrived }
        assertEquals("此模块本地区暂未开放", app.checkModuleSwitch(ModuleType.CZC).msg)
        assertFalse(app.checkModuleSwitchBoolean(ModuleType.PaoTui))
        assertTrue(app.checkModuleSwitchBoolean(ModuleType.Shangchao))
        assertEquals("95128", app.get95128Phone())
    }
}
