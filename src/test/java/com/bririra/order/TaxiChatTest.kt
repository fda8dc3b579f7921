package com.bririra.order

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import backend.ChatApi
import com.bririra.order.legwork.LegworkActivity
import com.bririra.order.store.StoreChatActivity
import com.bririra.order.taxi.TATActivity
import com.bririra.order.utils.OrderUtils
import com.bririra.ylmm.routeToProbe
import com.ralrarel.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The taxi order chat (TATActivity) opened as the app opens it, and the rules of its order states. */
@RunWith(RobolectricTestRunner::class)
class TaxiChatTest : OrderChat() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun start() = setUp()

    @After
    fun stop() = tearDown()

    @Test
    fun jumpTochatOpensTheChatOfTheOrdersKind() {
        val ctx = RuntimeEnvironment.getApplication()
        for ((id, screen) in listOf("CTC1" to TATActivity::class, "PTO2" to LegworkActivity::class, "S00000003" to StoreChatActivity::class)) {
            OrderUtils.jumpTochat(ctx, id)
            val intent = app.nextStartedActivity
            assertEquals(screen.java.name, intent.component!!.className)
            assertEquals(id to false, intent.getStringExtra("orderId") to intent.hasExtra("number"))
        }
        OrderUtils.jumpTochat(ctx, "CTC4", "7")
        assertEquals("7", app.nextStartedActivity.getStringExtra("number"))
    }

    @Test
    fun taxiChatShowsTheDriverTheHistoryAndFollowsTheOrderLive() {
        for (path in listOf("/app/DriverSmoothMoveActivity", "/app/DriverInfoActivity", "/app/SecurityCenterActivity")) routeToProbe(path)
        val id = order("CTC", 3)
        card(id, 27)
        val chat = open<TATActivity>(id)
        val b = chat.binding
        assertEquals("闪电对话-巡游出租", b.layoutToolbar.centerText.text.toString())
        assertEquals("王师傅" to "浙A·D1234", b.targetUserName.text.toString() to b.targetChepai.text.toString())
        assertEquals(27, chat.messages[0].type)
        b.showCarActualtime.tap()
        assertEquals("driver", app.nextStartedActivity.getStringExtra("driver_uuid"))

        signInToIm()
        backend.state.orders[id]!!["status"] = 5
        ChatApi.post(backend, id, user.uuid(), "system", 39, """{"M":"乘客已上车"}""", null)
        chat.reloaded(5)
        assertEquals(View.VISIBLE, b.linSafe.visibility)
        b.linSafe.tap()
        assertTrue(app.nextStartedActivity.component!!.className.endsWith("ProbeActivity"))
        backend.state.orders[id]!!["status"] = 10
        ChatApi.post(backend, id, user.uuid(), "system", 100, """{"M":"行程已结束"}""", null)
        chat.reloaded(10)
        assertEquals("当前订单已结束" to View.GONE, b.tvState.text.toString() to b.inputLayout.visibility)
        assertEquals("行程已结束", chat.messages[0].text)
        assertEquals("查看司机评分", b.showCarActualtime.text.toString())
        b.showCarActualtime.tap()
        app.nextStartedActivity.run { assertEquals("13800000001" to "浙A·D1234", getStringExtra("driver_id") to getStringExtra("car_number")) }
    }

    @Test
    fun theOrderStateGatesTheBottomBarTheCancelAndTheComplaint() {
        // status to (bottom text, cancel shown, complaint shown, progress shown)
        val expected = mapOf(
            1 to listOf("", true, false, true), 2 to listOf("当前订单已取消", false, false, false),
            3 to listOf("", true, true, false), 5 to listOf("", false, true, false),
            9 to listOf("订单结束，请尽快支付哦", false, true, false), 11 to listOf("当前订单已结束", false, true, false))
        for ((status, want) in expected) {
            val chat = open<TATActivity>(order("CTC", status))
            val b = chat.binding
            val bottom = if (b.llStateBottom.visibility == View.VISIBLE) b.tvState.text.toString() else ""
            assertEquals("status $status", want, listOf(bottom, b.layoutToolbar.rightText.visibility == View.VISIBLE,
                b.tousu.visibility == View.VISIBLE, b.progress.visibility == View.VISIBLE))
            close(chat)
        }
    }

    @Test
    fun cancelBeforeADriverTakesTheOrderEndsTheChat() {
        val id = order("CTC")
        val chat = open<TATActivity>(id)
        chat.binding.layoutToolbar.rightBar.tap()
        tapDialogButton("确定")
        idleUntil { chat.isFinishing }
        assertEquals(2, id["status"])
        assertEquals("订单已取消", lastToast())
    }

    @Test
    fun cancelAfterTheDriverTookTheOrderAsksToPayTheFeeFirst() {
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        chat.binding.layoutToolbar.rightBar.tap()
        tapDialogButton("确定")
        idleUntil { dialogText().contains("取消订单需支付取消费5.00元") }
        assertEquals(3, id["status"])
        tapDialogButton("确认取消")
        chat.reloaded(2)
        assertTrue(chat.binding.layoutToolbar.rightText.visibility != View.VISIBLE)
        assertEquals("当前订单已取消", chat.binding.tvState.text.toString())
        assertEquals(46, chat.newest(46).type) // the fee's bill
        chat.binding.layoutToolbar.rightBar.performClick() // hidden: no cancel any more
        idle(500)
        assertTrue(!dialogText().contains("确定取消订单"))
    }

    @Test
    fun aDriverlessOrderAsksToCallAgainAfterSixMinutes() {
        val id = order("CTC")
        backend.state.orders[id]!!["create_time"] = System.currentTimeMillis() / 1000 - 358 // the six minutes end in 2 s
        val chat = open<TATActivity>(id)
        assertTrue(!dialogText().contains("是否再次叫单"))
        idleUntil { dialogText().contains("当前暂无司机接单，是否再次叫单？") } // the screen's timer reloads the order then
        tapDialogButton("继续叫单")
        idleUntil { id["update_time"] != null }
        assertEquals(0, id["pnum"])
        idleUntil { chat.pgrsDialog?.isShowing == true }
        assertEquals("等待司机接单中", chat.pgrsDialog!!.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun afterSixMinutesOnlyAnOrderAllItsDriversTurnedDownAsksToCallAgainAndCanBeCancelledThere() {
        val waiting = order("CTC")
        backend.state.orders[waiting]!!["create_time"] = System.currentTimeMillis() / 1000 - 420
        close(open<TATActivity>(waiting))
        assertTrue(!dialogText().contains("是否再次叫单"))
        val id = order("CTC")
        backend.state.orders[id]!!["create_time"] = System.currentTimeMillis() / 1000 - 420
        backend.state.orders[id]!!["pnum"] = 3 // tui 3: every driver it went to said no
        val chat = open<TATActivity>(id)
        assertTrue(dialogText().contains("当前暂无司机接单，是否再次叫单？"))
        tapDialogButton("取消订单")
        idleUntil { chat.isFinishing }
        assertEquals(2, id["status"])
    }

    private fun hold(view: View, millis: Long) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun holdToTalkSendsAVoiceMessageOnceRecordingIsAllowed() {
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        hold(chat.binding.btnAudio, 2300)
        idle(500)
        assertTrue(find(chat.window.decorView) { it is android.widget.TextView && it.text.contains("需要语音和文件存储权限") } != null)
        assertNull(backend.state.chat[id]!!.firstOrNull { it["type"] == 21 })

        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        hold(chat.binding.btnAudio, 2300)
        idleUntil { backend.state.chat[id]!!.any { it["type"] == 21 } }
        val sent = backend.state.chat[id]!!.first { it["type"] == 21 }
        assertEquals("2", JSONObject(sent["content"] as String).getJSONObject("P").getString("LONG"))
        idleUntil { chat.messages[0].type == 21 }
    }

    @Test
    fun aMessageOfAnotherOrderShowsTheBannerWhichOpensThatChat() {
        val open = order("CTC", 3)
        val other = order("CTC", 3)
        val chat = open<TATActivity>(open)
        signInToIm()
        ChatApi.post(backend, open, user.uuid(), "driver", 20, """{"M":"我到了"}""", null)
        idleUntil { chat.messages[0].text == "我到了" }
        idle(300)
        assertNull(chat.supportFragmentManager.findFragmentByTag("edit"))

        ChatApi.post(backend, other, user.uuid(), "driver", 22, """{"P":{"URL":"http://files/x.jpg"}}""", null)
        val banner = idleUntilGet { chat.supportFragmentManager.findFragmentByTag("edit") as? com.bririra.order.dialog.MessageDialog }
        idle(300)
        val v = banner.requireView()
        assertEquals("司机" to "[图片]", v.text(R.id.tvName) to v.text(R.id.tvType))
        v.performClick()
        idle(300)
        assertEquals(other, app.nextStartedActivity.getStringExtra("orderId"))
        assertNull(chat.supportFragmentManager.findFragmentByTag("edit"))
    }

    @Test
    fun aChatLeftShowsItsMessagesInTheBanner() {
        val first = order("CTC", 3)
        val left = order("CTC", 3)
        val under = open<TATActivity>(first)
        close(open<TATActivity>(left))
        signInToIm()
        ChatApi.post(backend, left, user.uuid(), "driver", 20, """{"M":"我到了"}""", null)
        idleUntilGet { under.supportFragmentManager.findFragmentByTag("edit") }
    }
}
