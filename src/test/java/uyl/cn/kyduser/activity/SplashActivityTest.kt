package uyl.cn.kyduser.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.TextView
import com.bririra.commondata.utils.UserUtils
import com.bririra.web.WebActivity
import com.ralrarel.idleUntil
import com.ralrarel.utils.SpUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowProcess
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.util.concurrent.TimeUnit

/** The launcher screen: first-run consent, the start-page ad and the 5-second countdown to the home screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val clock = TestScheduler() // the countdown's ticks

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun texts(v: android.view.View): List<TextView> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    private fun tick(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launcherStartsTheAppsSplashWhoseConsentLinksTheAgreementAndAgreeingCountsDownToHome() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val consent = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("服务协议和隐私政策", shadowOf(consent).title)
        val message = texts(consent.window.decorView).first { it.text is Spanned }
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)[0].onClick(message)
        val agreement = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals("https://usersapi.example/user/login/about?table=3", agreement.getStringExtra("url"))

        tap(consent.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(SpUtils.getInstance().contains("showService"))
        tick(1)
        assertEquals("5 跳过", splash.findViewById<TextView>(R.id.tv_skip).text.toString())
        tick(4)
        assertNull(shadowOf(splash).nextStartedActivity)
        tick(1)
        assertEquals("0 跳过", splash.findViewById<TextView>(R.id.tv_skip).text.toString())
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, home.flags)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun declineEndsTheApp() {
        start()
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(SpUtils.getInstance().contains("showService"))
    }

    @Test
    fun laterRunAsksNothingAndSkipOpensHomeAtOnce() {
        SpUtils.getInstance().put("showService", "1")
        val splash = start()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        splash.findViewById<TextView>(R.id.tv_skip).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingTheAdOpensItsLinkAndStopsTheCountdown() {
        SpUtils.getInstance().put("showService", "1")
        val splash = start()
        val ad = splash.findViewById<ImageView>(R.id.ad_image)
        idleUntil { ad.hasOnClickListeners() }
        ad.performClick()
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.example/activity/new-user", link.dataString)
        tick(10)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun expiredSignInIsSignedOutWithTheServersMessage() {
        SpUtils.getInstance().put("showService", "1")
        signIn("13900000001")
        UserUtils.login("expired")
        start()
        idleUntil { !UserUtils.isLogin() }
        assertEquals("登录已失效，请重新登录", latestToast())
    }
}
