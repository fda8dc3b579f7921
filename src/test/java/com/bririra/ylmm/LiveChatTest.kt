package com.bririra.ylmm

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.ChatApi
import backend.ImApi
import com.bririra.order.YLChat
import com.bririra.order.bean.OrderEvent
import com.bririra.ylmm.message.commons.bean.AudioMessage
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

/** The live chat: the other party's messages over IM, the input panel, the connection banner. */
@RunWith(RobolectricTestRunner::class)
class LiveChatTest {
    private lateinit var backend: Backend
    private lateinit var uuid: String
    private val phone = "13900000002"

    @Before
    fun setUp() {
        backend = startBackend()
        System.setProperty("kyduser.im", backend.baseUrl())
        uuid = signIn(backend, phone).uuid()
    }

    @After
    fun tearDown() {
        EMClient.getInstance().logout(false, object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String) {}
        })
        backend.stop()
    }

    private fun signInToIm() {
        YLChat.getInstance().autoReLogin()
        idleUntil { EMClient.getInstance().isConnected }
    }

    class Events {
        val seen = mutableListOf<OrderEvent>()

        @Subscribe
        fun on(event: OrderEvent) {
            seen += event
        }
    }

    @Test
    fun otherPartysMessagesArriveLiveAndAChangedOneIsUpdatedInPlace() {
        val chat = openChat("CTC7")
        signInToIm()
        val events = Events().also { EventBus.getDefault().register(it) }
        val first = ChatApi.post(backend, "CTC7", uuid, "driver", 20, """{"M":"我到了"}""", null)
        idleUntil { chat.messages.map { it.text } == listOf("我到了") }
        assertTrue(!chat.messages[0].isSend)

        ChatApi.post(backend, "CTC7", uuid, "driver", 20, """{"M":"我在北门"}""", first["id"] as String)
        idleUntil { chat.messages.map { it.text } == listOf("我在北门") }
        ChatApi.post(backend, "CTC7", uuid, "system", 5, """{"M":"订单已取消"}""", null)
        idleUntil { chat.messages.map { it.text } == listOf("订单已取消", "我在北门") }
        EventBus.getDefault().unregister(events)
        assertEquals(listOf(20, 20, 5), events.seen.filter { it.orderId == "CTC7" }.map { it.type })
        assertEquals("订单已取消", events.seen.last().message)
    }

    private fun touch(view: View, action: Int, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0))
    }

    private fun hold(view: View, millis: Long, releaseY: Float = 10f) {
        touch(view, MotionEvent.ACTION_DOWN, 10f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        touch(view, MotionEvent.ACTION_MOVE, releaseY)
        touch(view, MotionEvent.ACTION_UP, releaseY)
    }

    @Test
    fun inputPanelOpensAndClosesAndHoldToTalkSendsAVoiceMessage() {
        val chat = openChat("CTC11")
        chat.add.performClick()
        assertEquals(View.VISIBLE to 1, chat.panel.visibility to chat.panelShown)
        chat.add.performClick()
        assertEquals(View.GONE, chat.panel.visibility)
        chat.ui.setControl(false)
        chat.add.performClick()
        assertEquals(View.GONE, chat.panel.visibility)
        chat.ui.removeFunView(chat.findViewById(R.id.llPolice))
        assertNull(chat.findViewById(R.id.llPolice))

        hold(chat.talk, 2300)
        idleUntil { (chat.messages.singleOrNull() as? AudioMessage)?.audioUrl?.startsWith("http") == true }
        val stored = backend.state.chat["CTC11"]!!.single()
        assertEquals(21, stored["type"])
        val p = JSONObject(stored["content"] as String).getJSONObject("P")
        assertEquals("2" to (chat.messages[0] as AudioMessage).audioUrl, p.getString("LONG") to p.getString("URL"))
        assertEquals("2\"", chat.rowOf(chat.messages[0]).findViewById<TextView>(R.id.tvDuration).text.toString())
    }

    @Test
    fun tooShortOrSlidUpRecordingIsNotSent() {
        val chat = openChat("CTC14")
        hold(chat.talk, 600)
        hold(chat.talk, 2000, releaseY = -400f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, chat.messages.size)
        assertTrue(backend.state.chat["CTC14"]!!.isEmpty())
        assertEquals(0, java.io.File(chat.filesDir, "voice").list()!!.size)
    }

    private fun banner(chat: ChatHostActivity) =
        chat.window.decorView.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)?.text?.toString()

    @Test
    fun bannerShowsWhileTheImConnectionIsDown() {
        val chat = openChat("CTC12")
        signInToIm()
        val port = URI(backend.baseUrl()).port
        backend.stop()
        ImApi.deliver(backend, uuid, "system", "{}") // ends the poll the stopped server still holds
        idleUntil { banner(chat) == "聊天服务连接已断开，正在重新连接…" }
        backend = Backend.start(port)
        signIn(backend, phone)
        idleUntil { banner(chat) == null }
    }
}
