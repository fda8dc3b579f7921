package com.bririra.order

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bririra.order.dialog.LotteryDialog
import com.bririra.order.legwork.LegworkActivity
import com.bririra.order.taxi.TATActivity
import com.ralrarel.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Paying an order from its bill card (WeChat and Alipay stay unpaid here; offline and balance complete), and the lottery after. */
@RunWith(RobolectricTestRunner::class)
class PayTest : OrderChat() {
    @Before
    fun start() = setUp()

    @After
    fun stop() = tearDown()

    /** A taxi order at its end with the driver's bill in the chat. */
    private fun billed(bonus: String = "0.00"): Pair<String, TATActivity> {
        val id = order("CTC", 5)
        backend.state.orders[id]!!["bonus"] = bonus
        card(id, 31)
        return id to open(id)
    }

    private fun TATActivity.bill() = rowOf(newest(31))

    @Test
    fun weChatAndAlipayGetTheirParametersAndTheOrderStaysUnpaid() {
        val (id, chat) = billed()
        assertEquals("订单结束，请尽快支付哦", chat.binding.tvState.text.toString())
        assertEquals("23.50元", chat.bill().text(R.id.tvOrderPrice))
        chat.bill().findViewById<View>(R.id.relItemChatPayWechat).tap()
        assertEquals("您的手机尚未安装微信", lastToast())
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm" // not WeChat's own signature: the SDK won't hand the payment over
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
        })
        Thread.sleep(1500) // the pay buttons' own debounce
        chat.bill().findViewById<View>(R.id.relItemChatPayWechat).tap()
        idleUntil { lastToast() == "无法调起微信支付" }
        chat.bill().findViewById<View>(R.id.relItemChatPayAlipay).tap()
        idleUntil { lastToast() == "支付取消" }
        assertEquals(9, id["status"])
    }

    @Test
    fun offlinePaymentCompletesTheOrderAndLocksTheBill() {
        val (id, chat) = billed()
        chat.bill().findViewById<View>(R.id.relItemChatPayOffline).tap()
        tapDialogButton("确认")
        chat.reloaded(10)
        idleUntil { chat.messages.isNotEmpty() && chat.messages[0].type == 32 }
        assertEquals("23.50", chat.rowOf(chat.messages[0]).text(R.id.tv_item_chat_pay_price))
        assertFalse(chat.bill().findViewById<View>(R.id.relItemChatPayAlipay).isEnabled)
        assertEquals("当前订单已结束", chat.binding.tvState.text.toString())
    }

    @Test
    fun aBalancePaymentCompletesTheOrderAndOpensTheLottery() {
        val (id, chat) = billed(bonus = "23.50")
        chat.bill().findViewById<View>(R.id.relItemChatPayWechat).tap() // no WeChat needed: the balance covers it
        val lottery = idleUntilGet { chat.popupOf<LotteryDialog>() }
        assertEquals(10, id["status"])
        assertEquals("1元红包", lottery.findViewById<TextView>(R.id.tv_lottery_1).text.toString())
        lottery.findViewById<View>(R.id.iv_start).tap()
        val prize = idleUntilGet { id["lottery"] as? Map<*, *> }
        fun box(i: Int) = lottery.findViewById<ImageView>(chat.resources.getIdentifier("iv_select_$i", "id", chat.packageName))
        idleUntil { (1..8).any { box(it).visibility == View.VISIBLE } } // the wheel turns for 5 s
        idle(5100)
        assertEquals(View.VISIBLE, box((prize["id"] as Number).toInt()).visibility)
        val name = prize["name"] as String
        assertEquals(if (name == "谢谢参与") "差一点哦！再接再厉！" else "恭喜您获得$name", lastToast())
    }

    @Test
    fun aSecondDrawIsRefusedAndGivesTheStartButtonBack() {
        val (id, chat) = billed(bonus = "23.50")
        chat.bill().findViewById<View>(R.id.relItemChatPayWechat).tap()
        val lottery = idleUntilGet { chat.popupOf<LotteryDialog>() }
        backend.state.orders[id]!!["lottery"] = mapOf("id" to 1) // drawn meanwhile, e.g. from another phone
        val start = lottery.findViewById<View>(R.id.iv_start)
        start.tap()
        idleUntil { lastToast() == "您已抽过奖了" }
        idleUntil { start.isEnabled }
    }

    @Test
    fun theBillOfACancelledOrderAndTheErrandBillPayByAlipayUnpaid() {
        val id = order("CTC", 3)
        backend.state.orders[id]!!["status"] = 2
        backend.state.orders[id]!!["cancel_id"] = "QX" + id["id"]
        card(id, 46)
        val chat = open<TATActivity>(id)
        val fee = chat.rowOf(chat.newest(46))
        assertEquals("5.00", fee.text(R.id.tvItemChatPtPrice))
        fee.findViewById<View>(R.id.relItemChatPayAlipay).tap()
        idleUntil { lastToast() == "支付取消" }
        close(chat)

        val errand = order("PTO", 3)
        card(errand, 118)
        val legwork = open<LegworkActivity>(errand)
        val bill = legwork.rowOf(legwork.newest(118))
        assertEquals("12.00", bill.text(R.id.tvPrice))
        bill.findViewById<View>(R.id.rlChatPayAlipay).tap()
        idleUntil { lastToast() == "支付取消" }
        assertEquals(9, errand["status"])
    }
}

/** The XPopup of type T showing over the activity, if any. */
inline fun <reified T : View> android.app.Activity.popupOf(): T? {
    val content = findViewById<android.view.ViewGroup>(android.R.id.content)
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
}
