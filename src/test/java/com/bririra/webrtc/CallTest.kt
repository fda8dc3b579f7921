package com.bririra.webrtc

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.TextView
import backend.CallApi
import com.bririra.order.OrderChat
import com.bririra.order.dialogText
import com.bririra.order.idle
import com.bririra.order.idleUntilGet
import com.bririra.order.lastToast
import com.bririra.order.messages
import com.bririra.order.rowOf
import com.bririra.order.tap
import com.bririra.order.tapDialogButton
import com.bririra.order.taxi.TATActivity
import com.bririra.webrtc.activity.CallActivity
import com.bririra.webrtc.bean.CallPhoneStatEvent
import com.bririra.webrtc.bean.CallPhoneTimeEvent
import com.bririra.webrtc.bean.CallStat
import com.bririra.webrtc.service.VoiceCallService
import com.bririra.webrtc.service.VoiceFloatingService
import com.bririra.ylmm.message.commons.bean.VoiceCallMessage
import com.ralrarel.idleUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.Timer

/**
 * Voice calls of an order chat with the other party played by the backend stand-in (CallApi): the call screen as the
 * app opens it (route, new task), its VoiceCallService bound for real (TestApp), the room on the rtc endpoints, the statuses in
 * both chats (chat/send, IM).
 */
@RunWith(RobolectricTestRunner::class)
class CallTest : OrderChat() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val calls = mutableListOf<ActivityController<CallActivity>>()
    private val heard = Heard()

    /** What the call screen and the engine announce (EventBus). */
    class Heard {
        val stats = mutableListOf<CallStat>()
        val times = mutableListOf<String>()

        @Subscribe
        fun on(e: CallPhoneStatEvent) {
            stats += e.callStat
        }

        @Subscribe
        fun on(e: CallPhoneTimeEvent) {
            times += e.callTimeStr
        }
    }

    @Before
    fun start() {
        setUp()
        System.setProperty("kyduser.rtc", backend.baseUrl())
        VoiceCallHelp.getInstance().callCache = null
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        EventBus.getDefault().register(heard)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(heard)
        calls.filter { !it.get().isFinishing }.forEach { it.get().findViewById<View>(R.id.btn_refuse_and_hangup_and_cancel).performClick() }
        calls.forEach { runCatching { it.pause().stop().destroy() } }
        idle() // the calls left open end, their engines are unbound
        tearDown()
    }

    /** The call screen the app asked for, opened as the system opens it (and ends the finished ones). */
    private fun callScreen(): CallActivity {
        calls.removeAll { c -> c.get().isFinishing.also { if (it) runCatching { c.pause().stop().destroy() } } }
        val intent = idleUntilGet { app.nextStartedActivity }
        assertEquals(CallActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CallActivity::class.java, intent).also { calls += it }.setup().get()
    }

    private fun TATActivity.callTile(): CallActivity {
        if (findViewById<View>(R.id.bottom_layout).visibility != View.VISIBLE) ivAdd!!.tap()
        findViewById<View>(R.id.llVoiceCall).tap()
        return callScreen()
    }

    private fun CallActivity.tap(id: Int) = findViewById<View>(id).tap()

    /** Status text | red button | green button (its visibility). */
    private fun CallActivity.screen() = listOf(R.id.tv_call_duration, R.id.tv_refuse_and_hangup_and_cancel, R.id.tv_answer_and_hf)
        .joinToString("|") { findViewById<TextView>(it).text.toString() } +
        (if (findViewById<View>(R.id.ll_answer_and_hf).visibility == View.VISIBLE) "" else " (hidden)")

    /** The order's call records: text of each, by whom ("me" or the party). */
    private fun records(id: String) = backend.state.chat[id].orEmpty().filter { it["type"] == 60 }.map {
        JSONObject(JSONObject(it["content"] as String).getString("M")).getString("voiceCallMessage") +
            "/" + (if (it["sender"] == user.uuid()) "me" else it["sender"])
    }

    private fun room() = VoiceCallHelp.getInstance().callCache.roomId

    /**
     * CallActivity counts the ringing seconds with a java.util.Timer (the real clock) that posts each tick to its
     * main-thread handler: the test stops that timer and posts the ticks itself, up to `second`.
     */
    private fun CallActivity.ringUntil(second: Int) {
        fun field(name: String) = CallActivity::class.java.getDeclaredField(name).apply { isAccessible = true }
        idleUntil { field("timer").get(this) != null }
        (field("timer").get(this) as Timer).cancel()
        idle()
        val ticks = field("callDurationHandler").get(this) as Handler
        repeat(second - field("callTime").getInt(this)) { ticks.sendEmptyMessage(0) }
        idle()
    }

    @Test
    fun j1_theChatsCallTileRingsTheDriverFromTheCallScreenInTheRoomItInvitesTo() {
        signInToIm()
        val id = order("CTC", 3)
        val call = open<TATActivity>(id).callTile()
        assertEquals("王师傅", call.findViewById<TextView>(R.id.tv_driver_name).text.toString())
        assertEquals("正在等待对方接受邀请|取消|接听 (hidden)", call.screen())
        val room = room()
        idleUntil { backend.state.rtc.containsKey(room) } // the call engine waits in the room with its offer
        assertEquals(listOf("发起了语音通话/me"), records(id))
        assertEquals(room, CallApi.answer(backend, id)) // the driver finds the invitation's room
        idleUntil { call.screen().endsWith("|挂断|免提") }
    }

    @Test
    fun j2_callingBackFromACallRecordRingsUntilTheDriverAnswersCountsTheCallAndHangsUpWithItsLength() {
        val id = order("CTC", 3)
        CallApi.call(backend, id)
        CallApi.leave(backend, id, 5, "对方无应答", 0) // the driver's missed call in the chat
        signInToIm()
        val chat = open<TATActivity>(id)
        chat.rowOf(chat.messages[0]).findViewById<View>(R.id.bubble).tap()
        val call = callScreen()
        idleUntil { backend.state.rtc.containsKey(room()) }
        CallApi.answer(backend, id)
        idleUntil { call.screen() == "00:01|挂断|免提" } // connected; the engine counts the seconds
        call.tap(R.id.btn_refuse_and_hangup_and_cancel)
        assertEquals("语音通话已挂断", lastToast())
        assertTrue(call.isFinishing)
        idleUntil { records(id).last() == "通话时长 00:01/me" }
        assertTrue("已接通/driver" in records(id))
        assertEquals(listOf("发起了语音通话/me", "通话时长 00:01/me"), records(id).drop(2).filter { !it.startsWith("已接通") })
        idleUntil { (chat.messages[0] as? VoiceCallMessage)?.callMessage == "通话时长 00:01" }

        calls.last().pause().stop().destroy() // as the system does with a finished screen: the engine is unbound
        idle()
        val counted = heard.times.size
        Thread.sleep(1500)
        idle()
        assertEquals(counted, heard.times.size) // and counts no more
    }

    @Test
    fun j3_theDriversCallOpensTheCallScreenToAnswerItAndTheDriverHangsUp() {
        signInToIm()
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        val room = CallApi.call(backend, id)
        val call = callScreen()
        VoiceCallHelp.getInstance().callCache.run { assertEquals(listOf(false, room, id, "司机"), listOf(isInitiator, roomId, orderId, driverName)) }
        assertEquals("邀请您语音通话|拒接|接听", call.screen())
        synchronized(backend.state.rtc) { // the room answers the join once the screen holds its engine, as over a network: its events reach the screen
            call.tap(R.id.btn_answer_and_hf)
        }
        idleUntil { call.screen() == "00:01|挂断|免提" }
        assertEquals(listOf(CallStat.INVITED, CallStat.CONNECTED, CallStat.CONNECTED), heard.stats) // never back to the invitation
        CallApi.hangUp(backend, id)
        idleUntil { call.isFinishing }
        assertEquals("对方已挂断", lastToast())
        assertNull(VoiceCallHelp.getInstance().callCache)
        idleUntil { (chat.messages[0] as? VoiceCallMessage)?.callMessage?.startsWith("通话时长 00:0") == true }
    }

    @Test
    fun j4_aCallIsMinimisedToTheFloatingWindowOnceOverlaysAreAllowedAndComesBackOnATap() {
        signInToIm()
        val id = order("CTC", 3)
        val call = open<TATActivity>(id).callTile()
        call.tap(R.id.btn_call_narrow)
        tapDialogButton("去开启") // no overlay permission yet: the system's setting for this app
        shadowOf(call).nextStartedActivity.run {
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "package:" + call.packageName, action to dataString)
        }

        ShadowSettings.setCanDrawOverlays(true)
        call.tap(R.id.btn_call_narrow)
        val service = Robolectric.buildService(VoiceFloatingService::class.java, app.nextStartedService).create()
        calls.last().pause().stop() // the call's task went back
        val window = Shadow.extract<ShadowWindowManagerImpl>(service.get().getSystemService(Context.WINDOW_SERVICE)).views.last() as TextView
        assertEquals(View.VISIBLE, window.visibility)
        CallApi.answer(backend, id)
        idleUntil { window.text == "00:01" }

        window.performClick()
        val back = app.nextStartedActivity
        assertEquals(CallActivity::class.java.name, back.component!!.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        calls.last().restart().resume()
        assertEquals(View.GONE, window.visibility)
        call.tap(R.id.btn_refuse_and_hangup_and_cancel)
        calls.last().pause().stop().destroy()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }

    /** The engine as the call screen binds it, heard through OnCallServiceCallBack. */
    class Engine : OnCallServiceCallBack, ServiceConnection {
        lateinit var service: VoiceCallService
        val heard = mutableListOf<String>()

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as VoiceCallService.VoiceCallBinder).service.also { it.setOnCallServiceCallBack(this) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
        override fun onWait(clientId: String) {}
        override fun onInvited(clientId: String) {
            heard += "invited"
        }

        override fun onConnected() {
            heard += "connected"
        }

        override fun rejectCall() {}
        override fun onChannelClose() {
            heard += "closed"
        }

        override fun onIceDisconnected() {}
        override fun onError(description: String) {
            heard += description
        }
    }

    @Test
    fun j5_theEngineAnswersAnOfferInTheRoomCountsTheCallSwitchesTheSpeakerAndStopsWhenTheOtherSideLeaves() {
        val id = order("CTC", 3)
        val room = CallApi.call(backend, id)
        val engine = Engine()
        val context = RuntimeEnvironment.getApplication()
        synchronized(backend.state.rtc) { // the room answers the join once the engine is bound, as over a network
            context.bindService(Intent(context, VoiceCallService::class.java).putExtra("roomId", room), engine, Context.BIND_AUTO_CREATE)
            idle()
        }
        idleUntil { "connected" in engine.heard }
        assertEquals(listOf("invited", "connected"), engine.heard)
        idleUntil { heard.times.take(2) == listOf("00:01", "00:02") }

        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(AudioManager.MODE_IN_COMMUNICATION to false, audio.mode to audio.isSpeakerphoneOn)
        engine.service.changeToincall(true)
        assertTrue(audio.isSpeakerphoneOn)
        engine.service.changeToincall(false)
        assertEquals(false, audio.isSpeakerphoneOn)

        CallApi.leave(backend, id, 6, "通话时长 00:02", 2) // the driver hangs up
        idleUntil { "closed" in engine.heard }
        assertTrue(shadowOf(engine.service).isStoppedBySelf)
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        val counted = heard.times.size
        Thread.sleep(1200)
        idle()
        assertEquals(counted, heard.times.size)
        context.unbindService(engine)
    }

    @Test
    fun eachSideEndsACallWithItsStatusInTheChat() {
        signInToIm()
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        var call = chat.callTile() // the user cancels before the driver answers
        idleUntil { backend.state.rtc.containsKey(room()) }
        val room = room()
        call.tap(R.id.btn_refuse_and_hangup_and_cancel)
        assertEquals("语音通话已取消", lastToast())
        assertTrue(call.isFinishing)
        idleUntil { !backend.state.rtc.containsKey(room) } // left the room
        Thread.sleep(1000) // the tile's own debounce

        call = chat.callTile() // the driver turns it down
        CallApi.status(backend, id, 4, "已拒接", 0)
        idleUntil { call.isFinishing }
        assertEquals("对方已拒接", lastToast())
        Thread.sleep(1000)

        call = chat.callTile() // minutes used up on the way: a note only
        CallApi.status(backend, id, 7, "通话时长已用尽", 0)
        idleUntil { lastToast() == "通话时长已用尽" }
        call.tap(R.id.btn_refuse_and_hangup_and_cancel)
        idleUntil { !backend.state.rtc.containsKey(room) }

        ShadowSettings.setCanDrawOverlays(true) // (toasts go to an overlay window now)
        CallApi.call(backend, id) // the user turns the driver's call down: the screen just closes
        call = callScreen()
        call.tap(R.id.btn_refuse_and_hangup_and_cancel)
        calls.last().pause()
        assertTrue(app.allStartedServices.none { it.component!!.className == VoiceFloatingService::class.java.name }) // no floating window for it
        idleUntil { records(id).size == 9 }
        assertEquals(listOf("发起了语音通话/me", "已取消/me", "发起了语音通话/me", "已拒接/driver", "发起了语音通话/me", "通话时长已用尽/driver",
            "已取消/me", "发起了语音通话/driver", "已拒接/me"), records(id))
    }

    @Test
    fun theCallerGivesUpAfter45sOfRingingWithAHintAt15AndTheCalleeAfter50() {
        signInToIm()
        val id = order("CTC", 3)
        var call = open<TATActivity>(id).callTile()
        val room = room()
        call.ringUntil(14)
        assertEquals(null, lastToast())
        call.ringUntil(15)
        assertEquals("对方可能不方便接听电话，建议稍后再试哦", lastToast())
        call.ringUntil(44)
        assertEquals(false, call.isFinishing)
        call.ringUntil(45)
        assertTrue(call.isFinishing)
        assertEquals("对方无应答", lastToast())
        idleUntil { !backend.state.rtc.containsKey(room) }

        CallApi.call(backend, id)
        call = callScreen()
        call.ringUntil(49)
        assertEquals(false, call.isFinishing)
        call.ringUntil(50)
        assertTrue(call.isFinishing)
        assertEquals("语音通话未接听", lastToast())
        idleUntil { records(id).size == 4 }
        assertEquals(listOf("发起了语音通话/me", "对方无应答/me", "发起了语音通话/driver", "未接听/me"), records(id))
    }

    @Test
    fun callsAreAllowedUntilTheMinutesAreUsedWhicheverSideHungUp() {
        val other = order("CTC", 3)
        CallApi.call(backend, other)
        CallApi.leave(backend, other, 6, "通话时长 29:59", 1799) // the driver hung up a call on another order
        val chat = open<TATActivity>(order("CTC", 3))
        chat.ivAdd!!.tap()
        chat.findViewById<View>(R.id.llVoiceCall).tap()
        assertEquals(CallActivity::class.java.name, idleUntilGet { app.nextStartedActivity }.component!!.className)
        VoiceCallHelp.getInstance().callCache = null // that call is over
        CallApi.leave(backend, other, 6, "通话时长 00:01", 1)
        Thread.sleep(1000)
        chat.findViewById<View>(R.id.llVoiceCall).tap()
        idleUntil { dialogText().contains("因本地通话时长已使用完毕") }
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aFullRoomEndsTheAnsweredCall() {
        signInToIm()
        val id = order("CTC", 3)
        val room = CallApi.call(backend, id)
        val call = callScreen()
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "rtc/join")
            .post(FormBody.Builder().add("room", room).add("client", "third").build()).build()).execute().close()
        synchronized(backend.state.rtc) { // (as in j3)
            call.tap(R.id.btn_answer_and_hf)
        }
        idleUntil { call.isFinishing }
        assertTrue(ShadowToast.showedCustomToast("当前房间已满", android.R.id.message))
        assertEquals("对方已取消", lastToast())
        assertEquals("对方已取消/me", records(id).last())
    }
}
