package com.bririra.ylmm

import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.ChatApi
import com.bririra.ylmm.message.MessageHolders
import com.bririra.ylmm.message.commons.MessageConvert
import com.bririra.ylmm.message.commons.bean.AudioMessage
import com.bririra.ylmm.message.commons.bean.ImageMessage
import com.bririra.ylmm.message.commons.bean.PostionMessage
import com.bririra.ylmm.message.commons.bean.RedPackMessage
import com.bririra.ylmm.message.commons.bean.TextMessage
import com.bririra.ylmm.message.commons.bean.VideoMessage
import com.bririra.ylmm.message.commons.bean.VoiceCallMessage
import com.bririra.ylmm.message.commons.models.IMessage
import com.bririra.ylmm.message.commons.models.ItemMessage
import com.bririra.ylmm.message.utils.TimeUtil
import com.bririra.ylmm.message.viewholder.CustomViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import rxhttp.wrapper.param.RxHttp
import org.json.JSONObject
import java.io.File
import java.time.Duration
import java.util.Date

/** The order chat list (MessageView) over the backend stand-in's chat history. */
@RunWith(RobolectricTestRunner::class)
class MessageViewTest {
    private lateinit var backend: Backend
    private lateinit var uuid: String

    @Before
    fun setUp() {
        backend = startBackend()
        uuid = signIn(backend, "13900000001").uuid()
    }

    @After
    fun tearDown() = backend.stop()

    private fun post(order: String, type: Int, content: String, from: String = "driver") =
        ChatApi.post(backend, order, uuid, from, type, content, null)

    /** One record of each default kind, and one the user sent (the newest). */
    private fun seed(order: String) {
        post(order, 100, """{"M":"订单已创建"}""", "system")
        post(order, 20, """{"M":"你好"}""")
        post(order, 21, """{"P":{"URL":"http://files/a.aac","LONG":"7"}}""")
        post(order, 22, """{"P":{"URL":"http://files/b.jpg"}}""")
        post(order, 6, """{"P":{"URL":"http://files/c.mp4"}}""")
        post(order, 26, """{"P":{"POINT":"120.1296,30.2741","ADDRESS":"西湖","TADDRESS":"杭州市西湖区"}}""")
        post(order, 71, """{"M":"恭喜发财","P":"88","H":2}""")
        post(order, 60, """{"M":"{\"voiceCallStatus\":6,\"voiceCallMessage\":\"通话时长 01:05\"}"}""")
        post(order, 60, """{"M":"{\"voiceCallStatus\":5,\"message\":\"对方无应答\"}"}""")
        post(order, 999, """{"M":"?"}""")
        RxHttp.postForm("chat/send").add("order_id", order).add("type", 20).add("content", """{"M":"马上到"}""")
            .asResponse(ItemMessage::class.java).blockingFirst()
    }

    private inline fun <reified T> ChatHostActivity.first() = messages.first { it is T } as T

    @Test
    fun chatListShowsTheNewestPageAndLoadsOlderPagesOnScroll() {
        for (i in 1..25) post("CTC6", 20, """{"M":"消息 $i"}""")
        val chat = openChat("CTC6")
        idleUntil { chat.messages.size >= 10 }
        assertEquals("消息 25", chat.messages[0].text)
        post("CTC6", 20, """{"M":"消息 26"}""") // not live here; the pages move by one: no bubble twice
        for (shown in listOf(19, 25)) {
            chat.list.scrollToPosition(chat.adapter.itemCount - 1)
            idleUntil { chat.messages.size >= shown }
        }
        chat.list.scrollToPosition(chat.adapter.itemCount - 1) // page 4 is empty: the history ends
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((25 downTo 1).map { "消息 $it" }, chat.messages.map { it.text })
        assertTrue(chat.adapter.items.last().item is Date)
    }

    @Test
    fun everyRecordKindIsConvertedFromItsContent() {
        seed("CTC8")
        val holders = MessageHolders().registerContentType(94, NoteHolder::class.java, null, R.layout.item_incoming_text_message,
            NoteHolder::class.java, null, R.layout.item_outcoming_text_message) { m, type -> m.type == type }
        post("CTC8", 94, """{"title":"投诉已受理"}""")
        val records = RxHttp.postForm(LYMM.ChatApi).add("order_id", "CTC8").add("page", 1).add("pagesize", 20)
            .asResponseList(ItemMessage::class.java).blockingFirst()
        val m = MessageConvert(holders).convertMessageList(records).reversed()

        assertEquals(listOf("订单已创建", "你好"), m.take(2).map { (it as TextMessage).text })
        assertEquals(R.drawable.icon_sys_head, m[0].user.avatar)
        (m[2] as AudioMessage).run { assertEquals("http://files/a.aac" to "7", audioUrl to duration) }
        assertEquals("http://files/b.jpg", (m[3] as ImageMessage).imageUrl)
        (m[4] as VideoMessage).run { assertEquals("http://files/c.mp4?vframe/jpg/offset/1", videoPic) }
        (m[5] as PostionMessage).run {
            assertEquals(listOf("西湖", "杭州市西湖区"), listOf(title, subTitle))
            assertEquals(30.2741 to 120.1296, lat to lng)
            assertTrue(mapUrl.contains("location=120.1296,30.2741"))
        }
        (m[6] as RedPackMessage).run { assertEquals(listOf("88", "2", "司机"), listOf(redId, "$redStatus", redToUser)) }
        assertEquals(6 to "通话时长 01:05", (m[7] as VoiceCallMessage).run { callStatus to callMessage })
        assertEquals(5 to "对方无应答", (m[8] as VoiceCallMessage).run { callStatus to callMessage })
        assertTrue(m[9].isSend) // the 999 record has no row: dropped
        assertEquals("投诉已受理", (m[10] as ItemMessage<Note>).customData.title)
        assertEquals(11, m.size)
    }

    @Test
    fun eachDefaultBubbleIsShown() {
        seed("CTC9")
        val chat = openChat("CTC9")
        chat.loadUntil(10)
        fun text(row: android.view.View, id: Int) = row.findViewById<TextView>(id).text.toString()

        val mine = chat.rowOf(chat.messages[0])
        assertEquals("马上到", text(mine, R.id.messageText))
        assertEquals(android.view.View.GONE, mine.findViewById<android.view.View>(R.id.chat_item_fail).visibility)
        assertEquals("你好", text(chat.rowOf(chat.messages.first { it.text == "你好" }), R.id.messageText))
        assertEquals("7\"", text(chat.rowOf(chat.first<AudioMessage>()), R.id.tvDuration))
        assertTrue(chat.rowOf(chat.first<ImageMessage>()).findViewById<ImageView>(R.id.image) is com.bririra.ylmm.message.view.RoundedImageView)
        assertTrue(chat.rowOf(chat.first<VideoMessage>()).findViewById<ImageView>(R.id.image) is com.bririra.ylmm.message.view.RoundedImageView)
        val position = chat.rowOf(chat.first<PostionMessage>())
        assertEquals("西湖" to "杭州市西湖区", text(position, R.id.postion_name) to text(position, R.id.postion_subtitle))
        val red = chat.rowOf(chat.first<RedPackMessage>())
        assertEquals("已领取" to "司机领取了你的红包", text(red, R.id.tvStatus) to text(red, R.id.tvTips))
        val call = chat.rowOf(chat.messages.filterIsInstance<VoiceCallMessage>().first { it.callStatus == 6 })
        assertEquals("通话时长 01:05", text(call, R.id.chat_item_content_call_phone))
        val icon = call.findViewById<ImageView>(R.id.iv_chat_item_content_call_phone).drawable
        assertEquals(R.drawable.yyth_img_phone2, shadowOf(icon).createdFromResId)
        val date = chat.adapter.items.last().item as Date
        assertEquals(TimeUtil.DateformatTime(date), text(chat.row(chat.adapter.items.size - 1), R.id.messageText))
    }

    @Test
    fun bubbleTapsOpenTheViewerAndTheScreensOfTheirContent() {
        seed("CTC10")
        post("CTC10", 22, """{"P":{"URL":"http://files/d.jpg"}}""")
        for (path in listOf("/app/VideoActivity", "/app/RedPacketDetialActivity", "/app/PosActivity")) routeToProbe(path)
        val chat = openChat("CTC10")
        chat.loadUntil(11)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun tap(message: IMessage<*>, id: Int) {
            chat.rowOf(message).findViewById<android.view.View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(chat.first<ImageMessage>(), R.id.image) // the newer of the two pictures
        val viewer = findViewer(chat)
        assertEquals(1, (viewer.getChildAt(0) as ViewPager).currentItem)
        tap(chat.first<VideoMessage>(), R.id.image)
        assertEquals("http://files/c.mp4", app.nextStartedActivity.getStringExtra("url"))
        tap(chat.first<RedPackMessage>(), R.id.clRedPacket)
        assertEquals("88", app.nextStartedActivity.getStringExtra("pay_id"))
        tap(chat.first<PostionMessage>(), R.id.postion_image)
        app.nextStartedActivity.run { assertEquals("30.2741" to "120.1296", getStringExtra("lat") to getStringExtra("lng")) }

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://files/a.aac"), ShadowMediaPlayer.MediaInfo(7000, 0))
        val audio = chat.first<AudioMessage>()
        tap(audio, R.id.audioLayout)
        assertTrue(audio.isPlaying && chat.rowOf(audio).findViewById<ImageView>(R.id.ivAudio).drawable is AnimationDrawable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(!audio.isPlaying && chat.rowOf(audio).findViewById<ImageView>(R.id.ivAudio).drawable !is AnimationDrawable)
    }

    private fun findViewer(chat: ChatHostActivity): ImageViewerPopupView {
        val views = ArrayList<android.view.View>()
        fun walk(v: android.view.View) {
            views += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(chat.window.decorView)
        return views.filterIsInstance<ImageViewerPopupView>().single()
    }

    @Test
    fun failedSendShowsItsMarkAndATapSendsItAgain() {
        post("CTC13", 20, """{"M":"到了吗"}""")
        val chat = openChat("CTC13")
        idleUntil { chat.messages.size == 1 }
        val photo = File(chat.cacheDir, "photo.jpg")
        LYMM.sendImg("CTC13", photo.absolutePath) // no such file yet: the upload fails
        idleUntil { chat.messages.size == 2 && chat.messages[0].messageStatus?.status == 2 }
        val mark = chat.rowOf(chat.messages[0]).findViewById<android.view.View>(R.id.chat_item_fail)
        assertEquals(android.view.View.VISIBLE, mark.visibility)
        assertEquals(1, backend.state.chat["CTC13"]!!.size)

        photo.writeBytes(byteArrayOf(1, 2, 3))
        mark.performClick()
        idleUntil { (chat.messages[0] as ImageMessage).imageUrl.startsWith("http") }
        val stored = backend.state.chat["CTC13"]!![1]
        assertEquals(chat.messages[0].id, stored["id"])
        val url = JSONObject(stored["content"] as String).getJSONObject("P").getString("URL")
        assertEquals(url, (chat.messages[0] as ImageMessage).imageUrl)
        assertEquals(2, chat.messages.size)
        assertEquals(android.view.View.GONE, chat.rowOf(chat.messages[0]).findViewById<android.view.View>(R.id.chat_item_fail).visibility)
    }
}

class Note(val title: String)

class NoteHolder(view: android.view.View, payload: Any?) : CustomViewHolder<Note>(view, payload) {
    override fun initView(itemView: android.view.View) {}
}
