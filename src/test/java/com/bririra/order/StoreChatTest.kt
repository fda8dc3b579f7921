package com.bririra.order

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.bririra.market.activity.OrderDetailsActivity
import com.bririra.order.dialog.ChooseChatUser
import com.bririra.order.dialog.ConfimOrderDialog
import com.bririra.order.store.StoreChatActivity
import com.bririra.ylmm.message.commons.models.ItemMessage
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

/** The store order chat (StoreChatActivity) and its cards. */
@RunWith(RobolectricTestRunner::class)
class StoreChatTest : OrderChat() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun start() = setUp()

    @After
    fun stop() = tearDown()

    @Test
    fun storeChatShowsTheStoresCardsAndOpensTheOrderDetails() {
        val id = order("S", 3)
        for (type in listOf(131, 132, 130)) card(id, type)
        val chat = open<StoreChatActivity>(id)
        assertEquals("闪电对话-商超", chat.binding.layoutToolbar.centerText.text.toString())
        assertEquals("您好，跑腿已加入当前对话", chat.rowOf(chat.newest(131)).text(R.id.postion_name))
        assertEquals("您好，订单跑腿已变更，新跑腿已加入当前对话", chat.rowOf(chat.newest(132)).text(R.id.postion_name))
        chat.rowOf(chat.newest(130)).findViewById<View>(R.id.tvLookAd).tap()
        app.nextStartedActivity.run { assertEquals(OrderDetailsActivity::class.java.name to id, component!!.className to getStringExtra("order_id")) }
        chat.binding.ivDetail.tap()
        assertEquals(id, app.nextStartedActivity.getStringExtra("order_id"))

        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.ivAdd!!.tap()
        chat.findViewById<View>(R.id.llVoiceCall).tap()
        val who = chat.popupOf<ChooseChatUser>()!!
        who.binding.layoutPaotui.tap()
        assertTrue(who.binding.ivPaotui.isSelected && !who.binding.ivStorer.isSelected)
    }

    @Test
    fun theStoresOrderCardIsConfirmedOrTurnedDown() {
        val id = order("S", 3)
        card(id, 127)
        val first = card(id, 127)
        val chat = open<StoreChatActivity>(id)
        chat.rowOf(chat.messages.first { it.id == first }).findViewById<View>(R.id.tv_czc_bill_submit).tap()
        chat.popupOf<ConfimOrderDialog>()!!.findViewById<View>(R.id.tvConfirm).tap()
        idle(300)
        val confirmed = chat.rowOf(chat.messages.first { it.id == first })
        assertEquals("已确认" to View.GONE, confirmed.text(R.id.tvHasConfirm) to confirmed.findViewById<View>(R.id.layoutBottom).visibility)

        val second = chat.messages.first { it.type == 127 && it.id != first }
        chat.rowOf(second).findViewById<View>(R.id.tv_czc_bill_cancel).tap()
        idle(300)
        assertEquals("已驳回", chat.rowOf(second).text(R.id.tvHasConfirm))
        assertTrue((chat.messages[0] as ItemMessage<*>).let { it.type == 127 && it.isSend }) // the user's copy
    }

    @Test
    fun theStoresRatingCardDropsTheTagsPickedUnderAnotherScore() {
        val id = order("S", 10)
        card(id, 133)
        val chat = open<StoreChatActivity>(id)
        val row = chat.rowOf(chat.newest(133))
        val submit = row.findViewById<View>(R.id.tvItemChatEva) // before the tags come: they share its id
        val stars = row.findViewById<RatingBar>(R.id.ratingBar)
        val tags = row.findViewById<RecyclerView>(R.id.rvItemChatEva)
        stars.rating = 3f
        idleUntil { tags.findViewHolderForAdapterPosition(0) != null }
        tags.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        stars.rating = 5f
        stars.rating = 3f
        idle()
        submit.tap()
        assertEquals("请选择评价标签", lastToast())
    }

    @Test
    fun theStoresComplaintCardIsFilledInAndSent() {
        val id = order("S", 3)
        card(id, 135)
        val chat = open<StoreChatActivity>(id)
        val form = chat.rowOf(chat.newest(135))
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.layoutStore).visibility)
        form.findViewById<View>(R.id.tvStore).tap()
        assertTrue(form.findViewById<View>(R.id.tvStore).isSelected)
        form.findViewById<EditText>(R.id.tv_tousu_yuanyin).setText("少送了一份")
        form.findViewById<View>(R.id.msg_item_submit_tousu_btn).tap()
        idleUntil { id["ccomplaint"] == 1 }
        assertEquals("少送了一份", JSONObject(backend.state.chat[id]!!.first { it["type"] == 38 }["content"] as String).getString("C"))
        idleUntil { chat.messages.any { it.type == 38 } }
    }
}
