package uyl.cn.kyduser.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.bririra.commondata.utils.UserUtils
import com.hyphenate.chat.EMClient
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.time.Duration

/** Signing in: phone and SMS code, signing out and in again, binding a third-party account. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val backend = TestApp.backend

    @After
    fun tearDown() = App.getInstance().signOut()

    private fun login(intent: Intent? = null) = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    /** Asks for a code for the phone and enters the one the backend sent (it prints it; there is no SMS). */
    private fun enterPhoneAndCode(screen: android.app.Activity, phone: String) {
        screen.findViewById<EditText>(R.id.etLoginPhone).setText(phone)
        tap(screen.findViewById(R.id.tvLoginVerify))
        idleUntil { latestToast() == "验证码已发送" }
        screen.findViewById<EditText>(R.id.etLoginVerify).setText(backend.state.smsCodes[phone])
    }

    private fun startedHome(from: android.app.Activity): Intent {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun phoneAndCodeSignInOpensHomeAsTheUserAndSignsInToIm() {
        val screen = login()
        enterPhoneAndCode(screen, "13900000401")
        tap(screen.findViewById(R.id.btnLogin))
        val home = startedHome(screen)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
        val user = backend.state.byPhone["13900000401"]!!
        // the token is stored and went with the next request: user/userInfo answered as this user
        assertEquals(user.token, UserUtils.getToken())
        assertEquals(user.uuid(), UserUtils.getUserData()!!.uuid)
        idleUntil { EMClient.getInstance().currentUser == user.uuid() }
    }

    @Test
    fun signingOutFromTheDrawerAndInAgainGivesANewSession() {
        val old = signIn("13900000402").token
        SPStaticUtils.put("tipDache", true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(home.findViewById(R.id.iv_menu))
        tap(home.findViewById(R.id.btn_menuLogout))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_dialog_confirm))
        val screen = login(shadowOf(home).nextStartedActivity)
        assertFalse(UserUtils.isLogin())
        enterPhoneAndCode(screen, "13900000402")
        tap(screen.findViewById(R.id.btnLogin))
        startedHome(screen)
        assertEquals(backend.state.byPhone["13900000402"]!!.token, UserUtils.getToken())
        assertTrue(old != UserUtils.getToken())
        assertNull(backend.state.byToken[old])
    }

    @Test
    fun thirdPartyAccountIsBoundToThePhoneAndSignsIn() {
        val bind = Intent().putExtra("id", "wx-openid-7").putExtra("class", "1").putExtra("name", "微信用户")
            .putExtra("headimg", "https://img.example/wx7.png")
        val screen = Robolectric.buildActivity(LoginThreeActivity::class.java, bind).setup().get()
        enterPhoneAndCode(screen, "13900000403")
        tap(screen.findViewById(R.id.btnLogin))
        startedHome(screen)
        val user = backend.state.byPhone["13900000403"]!!
        assertEquals("wx-openid-7", user.info["wechat_id"])
        assertEquals("微信用户", UserUtils.getUserData()!!.name)
        assertEquals(user.token, UserUtils.getToken())
    }

    @Test
    fun thirdPartyPlatformsHaveNoAccountHereSoNothingIsBound() {
        val screen = login()
        tap(screen.findViewById(R.id.tvLoginWechat))
        assertEquals("授权失败", latestToast())
        tap(screen.findViewById(R.id.tvLoginAlipay))
        idleUntil { latestToast() == "已取消授权" }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(UserUtils.isLogin())
    }

    @Test
    fun phoneMustHave11DigitsAndCodeMustBeTheOneSentWithinFiveMinutes() {
        val screen = login()
        tap(screen.findViewById(R.id.tvLoginVerify))
        assertEquals("请输入手机号", latestToast())
        screen.findViewById<EditText>(R.id.etLoginPhone).setText("1390000")
        tap(screen.findViewById(R.id.btnLogin))
        assertEquals("请输入正确的手机号", latestToast())
        enterPhoneAndCode(screen, "13900000404")
        assertEquals("139 0000 0404", screen.findViewById<EditText>(R.id.etLoginPhone).text.toString())
        val code = backend.state.smsCodes["13900000404"]!!
        screen.findViewById<EditText>(R.id.etLoginVerify).setText(if (code == "000000") "111111" else "000000")
        tap(screen.findViewById(R.id.btnLogin))
        idleUntil { latestToast() == "验证码错误" }
        screen.findViewById<EditText>(R.id.etLoginVerify).setText(code)
        backend.state.smsSentAt["13900000404"] = System.currentTimeMillis() - 5 * 60_000 - 1
        tap(screen.findViewById(R.id.btnLogin))
        idleUntil { latestToast() == "验证码已过期，请重新获取" }
        assertFalse(UserUtils.isLogin())
    }

    @Test
    fun codeCanBeAskedForAgainAfterSixtySeconds() {
        val screen = login()
        enterPhoneAndCode(screen, "13900000405")
        val verify = screen.findViewById<TextView>(R.id.tvLoginVerify)
        assertFalse(verify.isEnabled)
        assertEquals("60s", verify.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("30s", verify.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("重新获取验证码", verify.text.toString())
        assertTrue(verify.isEnabled)
    }
}
