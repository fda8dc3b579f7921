package uyl.cn.kyduser.fragments

import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.bririra.commondata.utils.UserUtils
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.MainActivity
import uyl.cn.kyduser.activity.wallet.WalletActivity
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** The home screen's drawer menu: the user panel, the menu's screens, an expired session. */
@RunWith(RobolectricTestRunner::class)
class FragmentHomeMenuTest {
    @After
    fun tearDown() = App.getInstance().signOut()

    private fun home(): MainActivity {
        SPStaticUtils.put("tipDache", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { tap(it.findViewById(R.id.iv_menu)) }
    }

    @Test
    fun menuShowsTheUserAsTheServerHasItAndOpensItsScreensOneTapASecond() {
        val user = signIn("13900000301")
        user.info["name"] = "李四"
        val home = home()
        idleUntil { home.findViewById<TextView>(R.id.tv_userName).text.toString() == "李四" }
        assertEquals("13900000301", home.findViewById<TextView>(R.id.tv_userPhone).text.toString())
        tap(home.findViewById(R.id.menu_wallet))
        tap(home.findViewById(R.id.menu_collect))
        assertEquals(WalletActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun expiredSessionFoundByTheMenuSignsOut() {
        signIn("13900000303")
        UserUtils.login("expired")
        home()
        idleUntil { !UserUtils.isLogin() }
        assertEquals("登录已失效，请重新登录", latestToast())
    }
}
