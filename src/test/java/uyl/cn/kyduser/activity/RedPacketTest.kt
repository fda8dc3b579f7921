package uyl.cn.kyduser.activity

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import backend.State
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.param.RxHttp
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.bean.SubmitRedPacketBean
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** Chat red packets, opened through the routes the order chats use: sending one, its details. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    private val packets = TestApp.backend.state.account.redPackets

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    /** A finished taxi order of the user, whose chat offers red packets. */
    private fun orderOf(user: State.User): String {
        val id = "CTC" + user.id()
        TestApp.backend.state.orders[id] = mutableMapOf<String, Any>("order_id" to id, "uid" to user.id(), "status" to 10)
        return id
    }

    private fun <T : android.app.Activity> open(path: String, extras: Postcard.() -> Postcard): T {
        ARouter.getInstance().build(path).extras().navigation()
        return next()
    }

    private fun RedPacketSendActivity.send(amount: String) {
        findViewById<EditText>(R.id.etPrice).setText(amount)
        tap(findViewById(R.id.tvSubmit))
    }

    private fun packetsOf(user: State.User) = packets.values.filter { it["user_id"] == user.id() }

    @Test
    fun packetIsMadeAndWeChatOrAlipayLeaveItUnpaid() {
        val user = signIn("13900007001")
        val orderId = orderOf(user)
        val send = open<RedPacketSendActivity>("/app/RedPacketSendActivity") { withString("order_id", orderId) }
        send.send("5")
        idleUntil { latestToast() == "您的手机尚未安装微信" }
        assertEquals(1, packetsOf(user).size)
        assertEquals("对话红包，司机可领取", packetsOf(user)[0]["title"])

        tap(send.findViewById<RadioButton>(R.id.rbAlibaba))
        send.send("5")
        idleUntil { latestToast() == "支付取消" }
        assertFalse(send.isFinishing)
        assertEquals(listOf(1, 1), packetsOf(user).map { it["receive"] }) // both unpaid: nothing for the driver
    }

    @Test
    fun packetDetailsShowWhoSentItAndThatTheDriverIsYetToTakeIt() {
        val user = signIn("13900007003")
        val payId = RxHttp.postForm("order/active_red_envelope").add("order_id", orderOf(user)).add("title", "谢谢师傅")
            .add("price", "5.00").add("push_id", "").asResponse(SubmitRedPacketBean::class.java).blockingFirst().pay_id
        val details = open<RedPacketDetialActivity>("/app/RedPacketDetialActivity") { withString("pay_id", payId) }
        idleUntil { details.findViewById<TextView>(R.id.tvDesc).text.toString() == "来自尾号7003的对话红包" }
        assertEquals("谢谢师傅", details.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("对话红包的金额5.00元，等待司机领取", details.findViewById<TextView>(R.id.tvTips).text.toString())
        assertFalse(details.findViewById<View>(R.id.llDriver).isShown)
    }

    @Test
    fun amountMustBeAPositiveNumberAndIsSentToTheCent() {
        val user = signIn("13900007002")
        val orderId = orderOf(user)
        val send = open<RedPacketSendActivity>("/app/RedPacketSendActivity") { withString("order_id", orderId) }
        for (amount in listOf("", "0")) {
            send.send(amount)
            assertEquals("请输入红包金额", latestToast())
        }
        send.send(".")
        assertEquals("请输入正确格式的红包金额", latestToast())
        send.send("3.456")
        idleUntil { packetsOf(user).isNotEmpty() }
        assertEquals("3.46", packetsOf(user)[0]["price"])

        // the amount a driver asked for is fixed
        val asked = open<RedPacketSendActivity>("/app/RedPacketSendActivity") {
            withString("order_id", orderId).withString("push_id", "9").withString("price", "5.00")
        }
        assertFalse(asked.findViewById<EditText>(R.id.etPrice).isEnabled)
        assertEquals("5.00", asked.findViewById<EditText>(R.id.etPrice).text.toString())
    }
}
