package uyl.cn.kyduser.activity.social

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bririra.commondata.utils.UserUtils
import com.bririra.order.bean.OrderDetails
import com.google.gson.Gson
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.opened
import uyl.cn.kyduser.show
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** Publishing to the circle: text alone from the menu, or with the carpool order it is about. */
@RunWith(RobolectricTestRunner::class)
class XianQuanShareActivityTest {
    private val backend = TestApp.backend

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    private fun publish(share: XianQuanShareActivity, text: String) {
        share.findViewById<EditText>(R.id.etPublish).setText(text)
        tap(share.findViewById(R.id.butPublish))
    }

    @Test
    fun textIsPublishedToTheUsersAreaAndEmptyTextRefused() {
        val user = signIn("13900001101")
        user.info["aid"] = 330106
        val home = home(menu = true)
        idleUntil { UserUtils.getUserData()!!.aid == 330106 } // the menu refreshes the user
        tap(home.findViewById(R.id.menu_share))
        val share = opened<XianQuanShareActivity>()
        assertEquals(View.GONE, share.findViewById<View>(R.id.clCarpool).visibility)
        publish(share, " ")
        idleUntil { latestToast() == "请输入要发布的内容" }
        assertFalse(share.isFinishing)
        publish(share, "周末去千岛湖，有同路的吗")
        idleUntil { share.isFinishing }
        assertEquals("发布成功", latestToast())
        assertEquals(mapOf("uid" to user.id(), "aid" to "330106", "order_id" to "", "content" to "周末去千岛湖，有同路的吗"),
            backend.state.accountB.shares.last())
    }

    @Test
    fun aCarpoolOrderIsSharedWithItsCard() {
        val user = signIn("13900001102")
        backend.state.orders["CTC2024050188"] = mutableMapOf("id" to "88", "order_id" to "CTC2024050188", "type" to "3", "status" to 1)
        val order = Gson().fromJson("""{"id":"88","count":"1","user_list":[{"name":"王"}],"place_address":"西湖文化广场",
            "target_address":"千岛湖","schedule_time":"05-01 08:00","order_price":"60"}""", OrderDetails::class.java)
        val share = show(XianQuanShareActivity::class.java, Intent().putExtra("order", order))
        assertEquals("还差3人发车，尽快加入吧~", share.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("60元/人", share.findViewById<TextView>(R.id.tvPrice).text.toString())
        publish(share, "")
        idleUntil { share.isFinishing }
        assertEquals("88" to user.id(), backend.state.accountB.shares.last().let { it["order_id"] to it["uid"] })
    }
}
