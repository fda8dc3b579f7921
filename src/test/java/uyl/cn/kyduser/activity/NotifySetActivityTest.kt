package uyl.cn.kyduser.activity

import android.widget.CheckBox
import com.bririra.commondata.utils.UserUtils
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.opened
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** The ring and shake switches of the drawer menu's notification settings. */
@RunWith(RobolectricTestRunner::class)
class NotifySetActivityTest {
    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    @Test
    fun switchesShowTheUsersSettingsAndSendEachChange() {
        val user = signIn("13900001001")
        user.info["is_shake"] = 0
        val home = home(menu = true)
        idleUntil { UserUtils.getUserData()!!.is_shake == 0 } // the menu refreshes the user
        tap(home.findViewById(R.id.menu_notify))
        val notify = opened<NotifySetActivity>()
        val ring = notify.findViewById<CheckBox>(R.id.cbRing)
        val shake = notify.findViewById<CheckBox>(R.id.cbShake)
        assertEquals(true to false, ring.isChecked to shake.isChecked)
        tap(ring)
        idleUntil { user.info["is_ring"] == 0 && latestToast() != null }
        assertEquals("设置成功", latestToast())
        tap(shake)
        idleUntil { user.info["is_shake"] == 1 }
    }
}
