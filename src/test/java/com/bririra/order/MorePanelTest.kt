package com.bririra.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.bririra.order.base.BaseChatActivity
import com.bririra.order.legwork.LegworkActivity
import com.bririra.order.taxi.TATActivity
import com.bririra.webrtc.VoiceCallHelp
import com.bririra.webrtc.activity.CallActivity
import com.bririra.webrtc.bean.CallParameterBean
import com.bririra.ylmm.routeToProbe
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralrarel.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The chat's "+" panel: each action, and the route or intent it asks for when another area's screen does the job. */
@RunWith(RobolectricTestRunner::class)
class MorePanelTest : OrderChat() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        setUp()
        VoiceCallHelp.getInstance().callCache = null
    }

    @After
    fun stop() = tearDown()

    private fun BaseChatActivity<*, *>.tile(id: Int) {
        if (findViewById<View>(R.id.bottom_layout).visibility != View.VISIBLE) ivAdd!!.tap()
        findViewById<View>(id).tap()
    }

    private fun records(orderId: String, type: Int) = backend.state.chat[orderId].orEmpty().filter { it["type"] == type }

    @Test
    fun positionIsPickedOnTheAddressScreenAndSent() {
        routeToProbe("/app/AddressSelectionActivity")
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        assertEquals(View.VISIBLE, chat.ivRemind!!.visibility)
        chat.tile(R.id.rl_postion)
        assertEquals(View.GONE, chat.ivRemind!!.visibility)
        val asked = shadowOf(chat).nextStartedActivityForResult
        assertEquals(3333, asked.requestCode)
        val picked = Intent().putExtra("lat", "30.2741").putExtra("lon", "120.1296").putExtra("title", "西湖").putExtra("detail", "杭州市西湖区")
        shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK, picked)
        idleUntil { records(id, 26).isNotEmpty() }
        val p = JSONObject(records(id, 26)[0]["content"] as String).getJSONObject("P")
        assertEquals(listOf("120.1296,30.2741", "西湖", "杭州市西湖区"), listOf(p.getString("POINT"), p.getString("ADDRESS"), p.getString("ADDRESSDETAIL")))
    }

    private fun pick(chat: Activity, file: File, mime: String) {
        assertTrue(shadowOf(chat).nextStartedActivity.component!!.className.endsWith("PictureSelectorSupporterActivity"))
        val media = LocalMedia().apply { realPath = file.path; path = file.path; mimeType = mime }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    @Test
    fun photoAndVideoArePickedUploadedAndSent() {
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        chat.tile(R.id.rlPhoto)
        pick(chat, File(chat.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2)) }, "image/jpeg")
        idleUntil { records(id, 22).isNotEmpty() }
        chat.tile(R.id.rlVideo)
        pick(chat, File(chat.cacheDir, "v.mp4").apply { writeBytes(byteArrayOf(3, 4)) }, "video/mp4")
        idleUntil { records(id, 6).isNotEmpty() }
        for (type in listOf(22, 6)) {
            assertTrue(JSONObject(records(id, type)[0]["content"] as String).getJSONObject("P").getString("URL").startsWith(backend.baseUrl() + "files/"))
        }
        idleUntil { chat.messages.take(2).map { it.type } == listOf(6, 22) }
    }

    @Test
    fun voiceCallStartsTheCallScreenWithItsRoomAndARecordInTheChat() {
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        chat.tile(R.id.llVoiceCall)
        val call = idleUntilGet { app.nextStartedActivity }
        assertEquals(CallActivity::class.java.name, call.component!!.className)
        val room = VoiceCallHelp.getInstance().callCache
        assertEquals(listOf(id, "王师傅", true), listOf(room.orderId, room.driverName, room.isInitiator))
        assertTrue(room.roomId.startsWith(id["id"] as String))
        idleUntil { records(id, 60).isNotEmpty() }
        val m = JSONObject(JSONObject(records(id, 60)[0]["content"] as String).getString("M"))
        assertEquals(1 to room.roomId, m.getInt("voiceCallStatus") to m.getString("roomId"))
        idleUntil { chat.messages[0].type == 60 }

        chat.rowOf(chat.messages[0]).findViewById<View>(com.bririra.ylmm.R.id.bubble).tap() // the call record: back to the call
        assertEquals(CallActivity::class.java.name, idleUntilGet { app.nextStartedActivity }.component!!.className)
    }

    @Test
    fun voiceCallNeedsADriverAndMinutesLeft() {
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        val waiting = open<TATActivity>(order("CTC"))
        waiting.tile(R.id.llVoiceCall)
        assertEquals("没有接单，不能使用该功能哦！", lastToast())
        close(waiting)

        val id = order("CTC", 3)
        VoiceCallHelp.getInstance().callCache = CallParameterBean().apply { orderId = id } // an earlier call of 30 minutes
        VoiceCallHelp.getInstance().sendVoiceCallMessage("r1", VoiceCallHelp.HUNG_UP, "通话时长 30:00", 1800)
        VoiceCallHelp.getInstance().callCache = null
        idleUntil { records(id, 60).isNotEmpty() }
        val chat = open<TATActivity>(id)
        chat.tile(R.id.llVoiceCall)
        idleUntil { dialogText().contains("通话时长已使用完毕") }
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun shareSendsTheTripsLinkBySmsOrWeChatOnceADriverIsOnIt() {
        val waiting = open<TATActivity>(order("CTC"))
        waiting.tile(R.id.llShare)
        assertEquals("司机未接单，无法使用该功能哦！", lastToast())
        close(waiting)

        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        chat.tile(R.id.llShare)
        find(chat.window.decorView) { it is android.widget.TextView && it.text == "短信" }!!.tap()
        val sms = idleUntilGet { app.nextStartedActivity }
        assertEquals(Intent.ACTION_SENDTO to "smsto:", sms.action to sms.dataString)
        assertTrue(sms.getStringExtra("sms_body")!!.contains(backend.baseUrl() + "s/0/" + id["id"]))
        Thread.sleep(1000) // the tile's own debounce
        chat.tile(R.id.llShare)
        find(chat.window.decorView) { it is android.widget.TextView && it.text == "微信好友" }!!.tap()
        idleUntil { lastToast() == "分享失败" } // no WeChat here
    }

    @Test
    fun policeDialsOnlyOnTheTrip() {
        val before = open<TATActivity>(order("CTC", 3))
        before.tile(R.id.llPolice)
        assertEquals("行程暂未开启，无法使用该功能哦！", lastToast())
        close(before)

        val chat = open<TATActivity>(order("CTC", 5))
        chat.tile(R.id.llPolice)
        idleUntil { dialogText().contains("是否确认拨打110报警电话") }
        tapDialogButton("确定拨打110")
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:110", dial.action to dial.dataString)
    }

    @Test
    fun changeDeliveryAddressOpensTheAddressScreenWithTheReceiverOnceTheOrderIsComplete() {
        routeToProbe("/app/ChangeDeliveryAddressActivity")
        val incomplete = open<LegworkActivity>(order("PTO", 3))
        incomplete.tile(R.id.llChangeDeliveryAdress)
        assertEquals("请先完善订单信息", lastToast())
        close(incomplete)

        val id = order("PTO", 3)
        backend.state.orders[id]!!["legwork_pay_status"] = "1"
        val chat = open<LegworkActivity>(id)
        chat.tile(R.id.llChangeDeliveryAdress)
        app.nextStartedActivity.run {
            assertEquals(listOf(id, "张先生", "西湖区文三路90号"), listOf(getStringExtra("order_id"), getStringExtra("target_name"), getStringExtra("target_address")))
            assertEquals(1, getIntExtra("target_sex", 0))
        }
    }
}
