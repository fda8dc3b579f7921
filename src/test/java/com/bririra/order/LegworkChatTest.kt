package com.bririra.order

import android.view.View
import com.bririra.order.bean.OrderDetails
import com.bririra.order.dialog.DaimaiDetailDialog
import com.bririra.order.legwork.LegworkActivity
import com.bririra.ylmm.routeToProbe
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

/** The errand order chat (LegworkActivity) and its cards. */
@RunWith(RobolectricTestRunner::class)
class LegworkChatTest : OrderChat() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun start() = setUp()

    @After
    fun stop() = tearDown()

    @Test
    fun errandChatShowsTheRunnerTheOrderAndItsDetails() {
        routeToProbe("/app/ShowCarPostionActivity")
        val id = order("PTO", 3)
        backend.state.orders[id]!!["legwork_pay_status"] = "1"
        val chat = open<LegworkActivity>(id)
        val b = chat.binding
        assertEquals("闪电对话-帮我买", b.layoutToolbar.centerText.text.toString())
        assertEquals(listOf("李小哥", "闪电跑腿", "查看跑腿位置"), listOf(b.tvPTName, b.tvPTCompany, b.tvPTLocation).map { it.text.toString() })
        assertEquals("订单状态已更新", chat.messages[0].text) // no sample messages: only the order's own
        b.tvPTLocation.tap()
        app.nextStartedActivity.run { assertEquals("runner" to "李小哥", getStringExtra("driver_uuid") to getStringExtra("driver_name")) }
        assertEquals(View.GONE to View.VISIBLE, b.ivPerfect.visibility to b.ivDetail.visibility)
        b.ivDetail.tap()
        val details = chat.popupOf<DaimaiDetailDialog>()!!
        assertEquals("就近购买" to "西湖区文三路90号", details.findViewById<android.widget.TextView>(R.id.tvBuyAddress).text.toString() to
                details.findViewById<android.widget.TextView>(R.id.tvReceiveAddress).text.toString())
    }

    @Test
    fun anIncompleteErrandIsCompletedOnTheOrderFormAndOneNoRunnerTookAsksToCallAgain() {
        routeToProbe("/app/ConfirmDaiMaiActivity")
        val id = order("PTO")
        backend.state.orders[id]!!["pnum"] = 3
        val chat = open<LegworkActivity>(id)
        assertTrue(dialogText().contains("当前暂无跑腿小哥接单，是否再次叫单？"))
        tapDialogButton("继续叫单")
        idleUntil { id["update_time"] != null }
        assertEquals(0, id["pnum"])
        chat.binding.ivPerfect.tap()
        val form = shadowOf(chat).nextStartedActivityForResult
        assertEquals(10010, form.requestCode)
        assertEquals(id, (form.intent.getSerializableExtra("orderData") as OrderDetails).order_id)
    }

    @Test
    fun deliveryIsConfirmedFromItsCardAndTheOrderGoesOnToPayment() {
        val id = order("PTO", 3)
        val push = card(id, 117)
        val chat = open<LegworkActivity>(id)
        assertEquals("订单结束，请尽快确认收货哦", chat.binding.tvState.text.toString())
        chat.rowOf(chat.newest(117)).findViewById<View>(R.id.tvLegworkConfirm).tap()
        chat.reloaded(9)
        assertEquals("订单结束，请尽快支付哦", chat.binding.tvState.text.toString())
        assertEquals(1, JSONObject(backend.state.chat[id]!!.first { it["id"] == push }["content"] as String).getInt("status"))
        idleUntil { !chat.rowOf(chat.newest(117)).findViewById<View>(R.id.tvLegworkConfirm).isEnabled }
    }

    @Test
    fun theAddressChangeCardShowsBothAddressesAndItsFeeIsConfirmed() {
        val id = order("PTO", 3)
        backend.state.orders[id]!!["new_user_address"] = mapOf("address" to "西湖区天目山路", "name" to "张先生", "phone" to "13900000000", "sex" to 1)
        card(id, 120)
        val fee = card(id, 122)
        val chat = open<LegworkActivity>(id)
        val change = chat.rowOf(chat.newest(120))
        assertEquals("西湖区文三路" to "西湖区天目山路", change.text(R.id.tvOldAdress) to change.text(R.id.tvNewAdress))
        assertEquals("张先生 先生 139 0000 0000", change.text(R.id.tvNewPersonPhone))
        chat.rowOf(chat.newest(122)).findViewById<View>(R.id.tv_sure_paotui_dispatchFee).tap()
        idleUntil { id["delivery_status"] == "1" }
        idleUntil { !chat.rowOf(chat.messages.first { it.id == fee }).findViewById<View>(R.id.tv_sure_paotui_dispatchFee).isEnabled }
        assertTrue(backend.state.chat[id]!!.any { it["type"] == 124 })
        close(chat)
        val again = open<LegworkActivity>(id)
        val answered = again.rowOf(again.newest(124))
        assertEquals("已确认" to "3.00", answered.text(R.id.tv_sure) to answered.text(R.id.msg_item_price))
        assertFalse(again.rowOf(again.newest(122)).findViewById<View>(R.id.tv_cancel_paotui_dispatchFee).isEnabled)
    }
}
