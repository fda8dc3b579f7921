package com.bririra.order

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.bririra.order.taxi.TATActivity
import com.bririra.ylmm.message.commons.models.ItemMessage
import com.bririra.ylmm.routeToProbe
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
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
import java.io.File

/** The taxi chat's cards (order.md §1.2), each answered as its row says, and the complaint made in the chat. */
@RunWith(RobolectricTestRunner::class)
class CardsTest : OrderChat() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun start() = setUp()

    @After
    fun stop() = tearDown()

    private fun RecyclerView.item(i: Int): View {
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun aComplaintIsWrittenWithPicturesInTheChatAndItsResultAnswered() {
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id)
        chat.binding.tousu.tap()
        val form = chat.rowOf(chat.newest(94))
        form.findViewById<EditText>(R.id.tv_tousu_yuanyin).setText("司机绕路")
        form.findViewById<RecyclerView>(R.id.rvItemChatEva).item(0).tap() // the add slot: the picture picker
        assertTrue(shadowOf(chat).nextStartedActivity.component!!.className.endsWith("PictureSelectorSupporterActivity"))
        val photo = File(chat.cacheDir, "t.jpg").apply { writeBytes(byteArrayOf(7, 7)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/jpeg" }))
        idle()
        assertEquals(2, form.findViewById<RecyclerView>(R.id.rvItemChatEva).adapter!!.itemCount) // the picture and the add slot
        chat.rowOf(chat.newest(94)).findViewById<View>(R.id.msg_item_submit_tousu_btn).tap()
        idleUntil { id["ccomplaint"] == 1 }
        val sent = content(id, chat.newest(38).id)
        assertEquals("司机绕路", sent.getString("C"))
        assertTrue(sent.getString("I").startsWith(backend.baseUrl() + "files/"))
        val done = chat.rowOf(chat.newest(38))
        assertEquals(View.GONE to View.VISIBLE, done.findViewById<View>(R.id.msg_item_submit_tousu_btn).visibility to done.findViewById<View>(R.id.ll_tousu_tips).visibility)

        signInToIm()
        val result = card(id, 89)
        val row = chat.rowOf(idleUntilGet { chat.messages.firstOrNull { it.id == result } })
        assertEquals("您的投诉平台已处理，请确认处理结果", row.text(R.id.tv_tousu_handle))
        row.findViewById<View>(R.id.tv_handle_2).tap()
        idleUntil { content(id, result).getInt("T") == 2 }
        idleUntil { chat.rowOf(chat.newest(89)).findViewById<View>(R.id.tv_handle_3).visibility == View.GONE }
        assertFalse(chat.rowOf(chat.newest(89)).findViewById<View>(R.id.tv_handle_2).isEnabled)
    }

    @Test
    fun theDestinationCardIsSubmittedOrIgnored() {
        val id = order("CTC", 3)
        val first = card(id, 27)
        val chat = open<TATActivity>(id)
        chat.rowOf(chat.newest(27)).findViewById<EditText>(R.id.tv_address_edit).setText("西湖文化广场")
        chat.rowOf(chat.newest(27)).findViewById<View>(R.id.tv_czc_address_submit).tap()
        val answer = chat.newest(29)
        assertEquals("已提交" to "西湖文化广场", chat.rowOf(answer).text(R.id.tv_address_button) to chat.rowOf(answer).text(R.id.tv_address_edit))
        assertEquals("西湖文化广场", id["target_address"])
        assertEquals(2, content(id, first).getInt("H"))
        assertFalse(chat.rowOf(chat.messages.first { it.id == first }).findViewById<View>(R.id.tv_czc_address_submit).isEnabled)
        close(chat)

        val second = card(id, 27)
        val again = open<TATActivity>(id)
        again.rowOf(idleUntilGet { again.messages.firstOrNull { it.id == second } }).findViewById<View>(R.id.tv_czc_address_cancel).tap()
        idleUntil { (again.messages[0] as? ItemMessage<*>)?.let { it.type == 27 && it.isSend } == true }
        assertEquals("已忽略", again.rowOf(again.messages[0]).text(R.id.tv_address_button))
    }

    @Test
    fun theRatingCardTakesStarsAndTagsOnceAndLocks() {
        val id = order("CTC", 10)
        val push = card(id, 33)
        val chat = open<TATActivity>(id)
        var row = chat.rowOf(chat.newest(33))
        val submit = row.findViewById<View>(R.id.tvItemChatEva) // before the tags come: they share its id
        submit.tap()
        assertEquals("请选择评分！", lastToast())
        row.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        idle()
        assertEquals("非常满意，无可挑剔", row.text(R.id.tvItemChatStar))
        val tags = row.findViewById<RecyclerView>(R.id.rvItemChatEva)
        assertEquals(3, tags.adapter!!.itemCount)
        tags.item(0).tap()
        row.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        row.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        idle()
        tags.item(0).tap() // the tag picked before the score changed was dropped
        submit.tap()
        idleUntil { id["status"] == 11 }
        val stored = content(id, push)
        assertEquals(1 to 5, stored.getInt("T") to stored.getInt("F"))
        assertEquals(listOf(1, 0, 0), (0 until 3).map { stored.getJSONObject("P").getJSONArray("TAPS").getJSONObject(it).getInt("t") })
        idleUntil { (chat.newest(33).customData as com.bririra.order.bean.CommentReceiveBean).t == 1 } // the list is built again
        row = chat.rowOf(chat.newest(33))
        assertTrue(row.findViewById<RatingBar>(R.id.ratingBar).isIndicator)
        assertFalse(find(row) { it.id == R.id.tvItemChatEva && (it.parent as View).parent !is RecyclerView }!!.isEnabled)
    }

    @Test
    fun theDriversRedPacketRequestIsSentOnItsScreenOrDeclined() {
        routeToProbe("/app/RedPacketSendActivity")
        val id = order("CTC", 10)
        val push = card(id, 72)
        val chat = open<TATActivity>(id)
        signInToIm()
        chat.rowOf(chat.newest(72)).findViewById<View>(R.id.tv_czc_bill_submit).tap()
        app.nextStartedActivity.run {
            assertEquals(listOf(id, push, "5.00"), listOf(getStringExtra("order_id"), getStringExtra("push_id"), getStringExtra("price")))
        }
        chat.rowOf(chat.newest(72)).findViewById<View>(R.id.tv_czc_bill_cancel).tap()
        idleUntil { content(id, push).getInt("H") == 2 }
        val declined = chat.newest(69)
        assertTrue(declined.isSend)
        assertEquals("5.00", chat.rowOf(declined).text(R.id.msg_item_order_driver_price))
        assertFalse(chat.rowOf(chat.messages.first { it.id == push }).findViewById<View>(R.id.tv_czc_bill_submit).isEnabled)
        idle(1000)
        assertEquals(1, chat.messages.count { it.type == 69 })
        assertTrue(backend.state.chat[id]!!.any { it["type"] == 69 })
    }
}
