package uyl.cn.kyduser.activity.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.OrderApi
import com.bririra.market.MarketActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bririra.order.dialogText
import com.bririra.order.find
import com.bririra.order.idleUntilGet
import com.bririra.order.idle
import com.bririra.order.tap
import com.bririra.order.tapDialogButton
import com.bririra.webrtc.VoiceCallHelp
import com.bririra.webrtc.activity.CallActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.bririra.order.text
import com.ralrarel.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.RedPacketDetialActivity
import uyl.cn.kyduser.bean.RedPacketDetailsBean
import uyl.cn.kyduser.view.timepicker.OptionsPickerView
import java.io.File

/** The old order chat as the store page opens it (ChatActivity2). */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest : AppChat() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun records(orderId: String, type: Int) = backend.state.chat[orderId].orEmpty().filter { it["type"] == type }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun theStorePageSwipedUpOpensItsChatWhichHasNoOrderToShow() {
        val page = navigate<MarketActivity>("/market/MarketActivity") { withString("storeId", "101").withInt("storeType", 2) }
        val settle = page.findViewById<View>(com.bririra.market.R.id.laySettle)
        settle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 120f, 0))
        settle.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5f, 40f, 0))
        val intent = app.nextStartedActivity
        assertEquals(ChatActivity2::class.java.name, intent.component!!.className)
        val chat = start<ChatActivity2>(intent)
        idleUntil { chat.isFinishing }
        assertEquals("获取订单失败", toast())
    }

    @Test
    fun chatShowsTheOrderItsDriverAndRecordsAndSlidesDownToClose() {
        val id = order("CTC", 3)
        val chat = chat(id)
        assertEquals("闪电对话-出租车", chat.findViewById<TextView>(R.id.center_text).text.toString())
        assertEquals("王师傅" to "浙A·D1234", chat.findViewById<View>(R.id.llDriver).run { text(R.id.tvDriverName) to text(R.id.tvDriverCar) })
        assertEquals("已接单", chat.findViewById<TextView>(R.id.tvState).text.toString())
        assertEquals("订单状态已更新", chat.row(100).text(R.id.chat_item_content_text))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.layoutToolbar).visibility)
        chat.findViewById<View>(R.id.ivFinish).tap()
        assertTrue(chat.isFinishing)
    }

    @Test
    fun aDriverTakingTheOrderAsksForThePositionWhichIsPickedOnTheMapAndSent() {
        val id = order("CTC")
        signInToIm()
        val chat = chat(id)
        assertEquals("耐心等待哦~已有 0 名司机收到", chat.findViewById<TextView>(R.id.tvProcess).text.toString())
        OrderApi.setStatus(backend, id, 3)
        idleUntil { dialogText().contains("司机接单成功，赶快给司机发个定位吧！") }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.tvProcess).visibility)
        tapDialogButton("发送")
        val asked = shadowOf(chat).nextStartedActivityForResult
        assertEquals(3333 to AddressSelectionActivity::class.java.name, asked.requestCode to asked.intent.component!!.className)
        val picker = start<AddressSelectionActivity>(asked.intent)
        val places = picker.findViewById<RecyclerView>(com.bririra.act.R.id.recycler).adapter as BaseQuickAdapter<*, *>
        idleUntil { places.data.isNotEmpty() }
        picker.findViewById<View>(R.id.right_text).performClick()
        shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idleUntil { records(id, 26).isNotEmpty() }
        val sent = content(id, records(id, 26)[0]["id"] as String).getJSONObject("P")
        assertEquals(sent.getString("ADDRESS"), chat.row(26).text(R.id.postion_name))
    }

    @Test
    fun anOrderNoDriverTookIsCalledOutAgain() {
        val id = order("CTC")
        backend.state.orders[id]!!["pnum"] = 3
        val chat = chat(id)
        assertTrue(dialogText().contains("当前暂无司机接单，是否再次叫单？"))
        tapDialogButton("继续叫单")
        idleUntil { id["update_time"] != null }
        assertEquals(0, id["pnum"])
    }

    @Test
    fun cancellingAskForTheFeeOnceADriverTookTheOrder() {
        val waiting = order("CTC")
        var chat = chat(waiting)
        chat.findViewById<View>(R.id.right_text).tap()
        tapDialogButton("确定")
        idleUntil { waiting["status"] == 2 }
        idleUntil { chat.findViewById<TextView>(R.id.tvState).text == "已取消" }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.right_text).visibility)

        val taken = order("CTC", 3)
        chat = chat(taken)
        chat.findViewById<View>(R.id.right_text).tap()
        tapDialogButton("确定")
        idleUntil { dialogText().contains("取消订单需支付取消费5.00元") }
        assertEquals(3, taken["status"])
        tapDialogButton("确认取消")
        idleUntil { taken["status"] == 2 }
        assertEquals("5.00", chat.row(46).text(R.id.tvItemChatPtPrice))
    }

    @Test
    fun theDestinationAndTheDriversBillsAreAnswered() {
        val id = order("CTC", 3)
        card(id, 27)
        val accepted = say(id, 28, """{"S":28,"T":1,"H":1,"P":{"PRICE":"31.00"}}""")
        val chat = chat(id)
        chat.row(27).findViewById<EditText>(R.id.tv_address_edit).setText("西湖文化广场")
        chat.row(27).findViewById<View>(R.id.tv_czc_address_submit).tap()
        idleUntil { id["target_address"] == "西湖文化广场" }
        assertEquals("已提交" to "西湖文化广场", chat.row(29).run { text(R.id.tv_address_button) to text(R.id.tv_address_edit) })
        assertFalse(chat.row(27).findViewById<View>(R.id.tv_czc_address_submit).isEnabled)

        assertEquals("出租车账单" to "31.00", chat.row(28).run { text(R.id.postion_name) to text(R.id.msg_item_order_driver_price) })
        chat.row(28).findViewById<View>(R.id.tv_czc_bill_submit).tap()
        idleUntil { records(id, 30).isNotEmpty() }
        assertEquals("31.00", id["price"])
        assertEquals(2, content(id, accepted).getInt("H"))
        assertEquals("已确认" to "31.00", chat.row(30).run { text(R.id.tv_status) to text(R.id.msg_item_order_driver_price) })

        say(id, 28, """{"S":28,"T":1,"H":1,"P":{"PRICE":"40.00"}}""")
        chat.getOrderInfoByOrderId()
        idleUntil { chat.messages.count { it.msgType == 28 } == 2 }
        chat.row(28).findViewById<View>(R.id.tv_czc_bill_cancel).tap()
        idleUntil { chat.messages.lastOrNull()?.fromUUID == user.uuid() }
        assertEquals("已驳回" to "40.00", chat.row(28).run { text(R.id.tv_status) to text(R.id.msg_item_order_driver_price) })
        assertEquals("31.00", id["price"])
    }

    @Test
    fun theCarpoolFormIsFilledInWithItsTimePickerAndSent() {
        val id = order("CTC", 3)
        backend.state.orders[id]!!.putAll(mapOf("type" to 3, "target_address" to "", "count" to "0"))
        say(id, 40, """{"S":40,"M":"请填写拼车信息"}""", "system")
        val chat = chat(id)
        var form = chat.row(40)
        form.findViewById<EditText>(R.id.tv_address_start).setText("杭州东站")
        form.findViewById<EditText>(R.id.tv_address_end).setText("萧山机场")
        form.findViewById<RadioGroup>(R.id.rbGroup).check(R.id.rbTwo)
        form.findViewById<View>(R.id.schedule_time).performClick()
        val picker = ShadowDialog.getLatestDialog() as OptionsPickerView<*>
        find(picker.window!!.decorView) { it is TextView && it.text == "确定" }!!.performClick()
        assertTrue(form.text(R.id.schedule_time).endsWith("(今天)立即出发"))
        form.findViewById<View>(R.id.tvItemChatSub).tap()
        idleUntil { id["target_address"] == "萧山机场" }
        assertEquals(listOf("杭州东站", "2"), listOf(id["place_address"], id["count"]))
        idleUntil { !chat.row(40).findViewById<View>(R.id.tv_address_end).isEnabled }
        form = chat.row(40)
        assertEquals(R.id.rbTwo, form.findViewById<RadioGroup>(R.id.rbGroup).checkedRadioButtonId)
    }

    @Test
    fun theBillIsPaidAndOnReturnFromThePayAppThePaidOrderDrawsAPrize() {
        val id = order("CTC", 3)
        OrderApi.card(backend, id, 31)
        val chat = chat(id)
        chat.row(31).findViewById<View>(R.id.relItemChatPayAlipay).tap()
        idleUntil { toast() == "支付取消" }
        chat.row(31).findViewById<View>(R.id.relItemChatPayWechat).tap()
        idleUntil { chat.isPayOrder }
        assertEquals(9, id["status"])

        backend.state.orders[id]!!["status"] = 10 // paid in WeChat
        val screen = controllerOf(chat)
        screen.pause().stop()
        screen.start().resume()
        idleUntil { dialogText().contains("确认订单支付完成？") }
        tapDialogButton("已支付")
        idleUntil { dialogText().contains("1元红包") }
        val lottery = ShadowDialog.getLatestDialog()
        lottery.findViewById<View>(R.id.iv_start).performClick()
        val prize = idleUntilGet { id["lottery"] as Map<*, *>? }
        val told = if (prize["type"] == 0.0) "差一点哦！再接再厉！" else "恭喜您获得" + prize["name"]
        idleUntil { toast() == told } // once the prize reached the app and the wheel's 5 s are over
        val lit = (1..8).filter { lottery.findViewById<ImageView>(chat.resources.getIdentifier("iv_select_$it", "id", chat.packageName)).visibility == View.VISIBLE }
        assertEquals(listOf((prize["id"] as Double).toInt()), lit)
    }

    @Test
    fun theBalancePaysAWholeBillAndACancelledOrdersBillGoesToAlipay() {
        val id = order("CTC", 3)
        backend.state.orders[id]!!["bonus"] = "23.50"
        OrderApi.card(backend, id, 31)
        val chat = chat(id)
        chat.row(31).findViewById<View>(R.id.relItemChatPayWechat).tap()
        idleUntil { id["status"] == 10 }
        assertEquals("23.50", chat.row(32).text(R.id.tv_item_chat_pay_price))
        idleUntil { !chat.row(31).findViewById<View>(R.id.relItemChatPayWechat).isEnabled }

        val cancelled = order("CTC", 3)
        backend.state.orders[cancelled]!!.putAll(mapOf("status" to 2, "cancel_id" to "QX1"))
        OrderApi.card(backend, cancelled, 46)
        val second = chat(cancelled)
        second.row(46).findViewById<View>(R.id.relItemChatPayAlipay).tap()
        idleUntil { toast() == "支付取消" }
    }

    @Test
    fun aVoiceCallStartsTheCallScreenWithTheOrdersRoom() {
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        val id = order("CTC", 3)
        val chat = chat(id)
        chat.findViewById<View>(R.id.ivAdd).tap()
        chat.findViewById<View>(R.id.tvVoiceCall).tap()
        val call = idleUntilStarted()
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        val room = VoiceCallHelp.getInstance().callCache
        assertEquals(listOf(id, "王师傅", true), listOf(room.orderId, room.driverName, room.isInitiator))
        idleUntil { records(id, 60).isNotEmpty() }
    }

    @Test
    fun theDriversRedPacketIsRefusedOrSentAndTheUsersOwnShowsItsDetails() {
        val id = order("CTC", 3)
        val asked = OrderApi.card(backend, id, 72)["id"] as String
        val chat = chat(id)
        chat.row(72).findViewById<View>(R.id.tv_czc_bill_submit).tap()
        app.nextStartedActivity.run {
            assertEquals(listOf(id, asked, "5.00"), listOf(getStringExtra("order_id"), getStringExtra("push_id"), getStringExtra("price")))
        }
        chat.row(72).findViewById<View>(R.id.tv_czc_bill_cancel).tap()
        idleUntil { content(id, asked).getInt("H") == 2 }
        assertEquals("司机向您索要红包" to "5.00", chat.row(69).run { text(R.id.postion_name) to text(R.id.msg_item_order_driver_price) })

        backend.state.account.redPackets["RP1"] = mutableMapOf<String, Any>("pay_id" to "RP1", "title" to "谢谢师傅", "price" to "6.00", "receive" to 1)
        say(id, 71, """{"S":71,"H":1,"M":"谢谢师傅","P":"RP1"}""", "system")
        chat.getOrderTalkHistory()
        chat.row(71).findViewById<View>(R.id.clRedPacket).tap()
        val details = idleUntilStarted()
        assertEquals(RedPacketDetialActivity::class.java.name, details.component!!.className)
        assertEquals("谢谢师傅", (details.getSerializableExtra("red_packet") as RedPacketDetailsBean).title)
    }

    @Test
    fun aComplaintIsSentWithItsPictureAndItsResultAnswered() {
        val id = order("CTC", 3)
        OrderApi.card(backend, id, 94)
        signInToIm() // what is sent so far is not delivered again (a reload would clear the picked pictures)
        val chat = chat(id)
        val form = chat.row(94)
        form.findViewById<EditText>(R.id.tv_tousu_yuanyin).setText("司机绕路")
        val pictures = form.findViewById<RecyclerView>(R.id.rvItemChatEva)
        idleUntil { pictures.findViewHolderForAdapterPosition(0) != null }
        idle(600) // PictureSelector takes no second start within 600 ms of the clock
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val photo = File(chat.cacheDir, "t.jpg").apply { writeBytes(byteArrayOf(7, 7)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/jpeg" }))
        idle()
        assertEquals(2, pictures.adapter!!.itemCount)
        form.findViewById<View>(R.id.msg_item_submit_tousu_btn).tap()
        idleUntil { id["ccomplaint"] == 1 }
        val sent = content(id, records(id, 38)[0]["id"] as String)
        assertEquals("司机绕路", sent.getString("C"))
        assertTrue(sent.getString("I").startsWith(backend.baseUrl() + "files/"))

        val result = OrderApi.card(backend, id, 89)["id"] as String
        chat.getOrderTalkHistory()
        chat.row(89).findViewById<View>(R.id.tv_handle_2).tap()
        idleUntil { content(id, result).getInt("T") == 2 }
        idleUntil { !chat.row(89).findViewById<View>(R.id.tv_handle_2).isEnabled }
    }

    @Test
    fun theCarpoolBillSharesTheChatBySms() {
        val id = order("CTC", 3)
        backend.state.orders[id]!!["type"] = 3
        say(id, 30, """{"S":30,"T":1,"H":1,"P":{"PRICE":"18.00"}}""")
        val chat = chat(id)
        val bill = chat.row(30)
        assertEquals("元/人", bill.text(R.id.tvItemChatYuan))
        assertEquals(View.GONE, bill.findViewById<View>(R.id.ll_share).visibility) // ChatAdapter hides the share row
        bill.findViewById<View>(R.id.tv_share).performClick()
        tapDialogButton("短信")
        val sms = idleUntilStarted()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.getStringExtra("sms_body")!!.contains(backend.baseUrl() + "s/3/" + id["id"]))
    }

    @Test
    fun thePoliceAreCalledOnlyOnTheWay() {
        val id = order("CTC", 3)
        val chat = chat(id)
        chat.findViewById<View>(R.id.ivAdd).tap()
        chat.findViewById<View>(R.id.tvCallPolice).tap()
        idleUntil { toast() == "暂无进行中的行程，如遇紧急情况请直接拨打110" }
        backend.state.orders[id]!!["status"] = 5
        chat.findViewById<View>(R.id.tvCallPolice).tap()
        idleUntil { dialogText().contains("是否确认拨打110报警电话") }
        tapDialogButton("确定拨打110")
        assertEquals("tel:110", idleUntilStarted().data.toString())
    }

    @Test
    fun aPositionRowShowsItsStaticMapAndOpensTheMap() {
        val id = order("CTC", 3)
        say(id, 26, """{"P":{"POINT":"120.1296,30.2741","ADDRESS":"西湖","ADDRESSDETAIL":"杭州市西湖区"}}""")
        val asked = mutableListOf<String>()
        staticMap { asked += it }
        val chat = chat(id)
        val row = chat.row(26)
        idleUntil { asked.isNotEmpty() }
        assertEquals("120.1296,30.2741", asked[0])
        idleUntil { (row.findViewById<ImageView>(R.id.postion_image).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 3 }
        row.findViewById<View>(R.id.postion_image).tap()
        idleUntilStarted().run { assertEquals("30.2741" to "120.1296", getStringExtra("lat") to getStringExtra("lng")) }
    }
}
