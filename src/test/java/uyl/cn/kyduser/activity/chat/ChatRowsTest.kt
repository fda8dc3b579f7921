package uyl.cn.kyduser.activity.chat

import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import backend.OrderApi
import com.bririra.order.idle
import com.bririra.order.tap
import com.bririra.order.text
import com.ralrarel.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.param.RxHttp
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.common.ImgBigActivity

/** The old chat's rows (ChatAdapter): each type's row, and the rules they keep (sender, order state, card state). */
@RunWith(RobolectricTestRunner::class)
class ChatRowsTest : AppChat() {
    /** A record of the user's own, as the app stores one. */
    private fun mine(orderId: String, type: Int, content: String) {
        RxHttp.postForm("chat/send").add("order_id", orderId).add("type", type).add("content", content).asString().blockingFirst()
    }

    @Test
    fun mediaRowsShowTheirContentAndOpenIt() {
        val id = order("CTC", 3)
        say(id, 21, """{"P":{"URL":"http://example.com/a.mp3","LONG":"3"}}""")
        say(id, 22, """{"P":{"URL":"http://example.com/p.jpg"}}""")
        say(id, 6, """{"P":{"URL":"http://example.com/v.mp4"}}""")
        say(id, 42, """{"M":"新乘客上车了","P":{"URL":""}}""", "system")
        val chat = chat(id)
        assertEquals("3\"", chat.row(21).text(R.id.tvDuration))
        assertEquals("新乘客上车了", chat.row(42).text(R.id.msg_alertinfo))
        chat.row(22).findViewById<View>(R.id.bivPic).tap()
        idleUntilStarted().run {
            assertEquals(ImgBigActivity::class.java.name, component!!.className)
            assertEquals(arrayListOf("http://example.com/p.jpg"), getStringArrayListExtra("img"))
        }
        chat.row(6).findViewById<View>(R.id.bivVideo).tap()
        assertEquals("http://example.com/v.mp4", idleUntilStarted().getStringExtra("url"))
    }

    @Test
    fun theSendersRowSideAndUnknownTypesAreToldApart() {
        val id = order("CTC", 3)
        say(id, 20, """{"P":{"TEXT":"到了"}}""")
        mine(id, 20, """{"P":{"TEXT":"马上来"}}""")
        val chat = chat(id)
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat_list)
        val mine = chat.messages.indexOfLast { it.msgType == 20 }
        val theirs = chat.messages.indexOfFirst { it.msgType == 20 }
        assertEquals(ChatAdapter.TYPE_SEND_TEXT to ChatAdapter.TYPE_RECEIVE_TEXT, chat.mAdapter!!.getItemViewType(mine) to chat.mAdapter!!.getItemViewType(theirs))
        assertEquals("马上来", chat.row(20).text(R.id.chat_item_content_text))
        assertNotNull(chat.row(20).findViewById(R.id.chat_item_progress))
        rows.scrollToPosition(theirs)
        idleUntil { rows.findViewHolderForAdapterPosition(theirs) != null }
        val their = rows.findViewHolderForAdapterPosition(theirs)!!.itemView
        assertEquals("到了", their.text(R.id.chat_item_content_text))
        assertNull(their.findViewById(R.id.chat_item_progress))

        say(id, 50, """{"M":"请补充地址"}""")
        chat.getOrderTalkHistory()
        chat.row(50)
        assertEquals("找不到聊天类型：50", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardsAnswerOnlyWhileTheOrderAllowsIt() {
        val waiting = order("CTC")
        OrderApi.card(backend, waiting, 72)
        val asked = chat(waiting).row(72)
        assertFalse(asked.findViewById<View>(R.id.tv_czc_bill_submit).isEnabled) // no driver yet to give it to

        val cancelled = order("CTC", 3)
        OrderApi.card(backend, cancelled, 27)
        say(cancelled, 28, """{"S":28,"T":1,"H":1,"P":{"PRICE":"31.00"}}""")
        OrderApi.card(backend, cancelled, 118)
        backend.state.orders[cancelled]!!["status"] = 2
        var chat = chat(cancelled)
        assertFalse(chat.row(27).findViewById<View>(R.id.tv_czc_address_submit).isEnabled)
        assertFalse(chat.row(28).findViewById<View>(R.id.tv_czc_bill_submit).isEnabled)
        assertTrue(chat.row(118).findViewById<View>(R.id.rlChatPayWechat).isEnabled) // the runner's bill is locked only once paid

        backend.state.orders[cancelled]!!["status"] = 10
        chat = chat(cancelled)
        assertFalse(chat.row(27).findViewById<View>(R.id.tv_czc_address_submit).isEnabled)
        assertFalse(chat.row(118).findViewById<View>(R.id.rlChatPayWechat).isEnabled)
    }

    @Test
    fun answeredBillsAndRedPacketsShowTheirState() {
        val id = order("CTC", 3)
        say(id, 28, """{"S":28,"T":1,"H":2,"P":{"PRICE":"31.00"}}""")
        say(id, 71, """{"S":71,"H":2,"M":"谢谢师傅","P":"RP1"}""", "system")
        var chat = chat(id)
        assertFalse(chat.row(28).findViewById<View>(R.id.tv_czc_bill_cancel).isEnabled)
        assertEquals("已领取" to "司机领取了你的红包", chat.row(71).run { text(R.id.tvStatus) to text(R.id.tvTips) })

        val carpool = order("CTC", 3)
        backend.state.orders[carpool]!!["type"] = 3
        say(carpool, 28, """{"S":28,"T":1,"H":2,"P":{"PRICE":"18.00"}}""") // a carpool bill reads T, not H
        say(carpool, 71, """{"S":71,"H":1,"M":"谢谢师傅","P":"RP1"}""", "system")
        chat = chat(carpool)
        assertEquals("元/人", chat.row(28).text(R.id.tvItemChatYuan))
        assertTrue(chat.row(28).findViewById<View>(R.id.tv_czc_bill_submit).isEnabled)
        assertEquals("未领取" to View.GONE, chat.row(71).run { text(R.id.tvStatus) to findViewById<View>(R.id.tvTips).visibility })
    }

    @Test
    fun theRatingCardTakesStarsAndTagsAndThenShowsThem() {
        val id = order("CTC", 10)
        val push = OrderApi.card(backend, id, 33)["id"] as String
        signInToIm() // what is sent so far is not delivered again (a reload would bind the card anew)
        val chat = chat(id)
        var card = chat.row(33)
        val submit = card.findViewById<View>(R.id.tvItemChatEva) // before the tags come: they share its id
        card.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        assertEquals("比较满意，可以优化", card.text(R.id.tvItemChatStar))
        val tags = card.findViewById<RecyclerView>(R.id.rvItemChatEva)
        idleUntil { tags.findViewHolderForAdapterPosition(1) != null }
        assertEquals(3, tags.adapter!!.itemCount)
        tags.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvItemChatEva).tap()
        submit.performClick()
        idleUntil { id["status"] == 11 }
        val stored = JSONObject(backend.state.chat[id]!!.first { it["id"] == push }["content"] as String)
        assertEquals(4, stored.getInt("F"))
        assertEquals(listOf(0, 1, 0), (0 until 3).map { stored.getJSONObject("P").getJSONArray("TAPS").getJSONObject(it).getInt("t") })
        idleUntil { chat.starRatingResult != null }
        idle(300)
        card = chat.row(33)
        assertEquals(4f, card.findViewById<RatingBar>(R.id.ratingBar).rating)
        assertEquals("比较满意，可以优化", card.text(R.id.tvItemChatStar))
    }

    @Test
    fun theRunnersCardsConfirmDeliveryAndTheAddressChangeFee() {
        val id = order("PTO", 3)
        backend.state.orders[id]!!["new_user_address"] = mapOf("address" to "西湖区天目山路", "name" to "张先生", "phone" to "13900000000", "sex" to 1)
        OrderApi.card(backend, id, 120)
        val fee = OrderApi.card(backend, id, 122)["id"] as String
        val delivered = OrderApi.card(backend, id, 117)["id"] as String
        val chat = chat(id)
        assertEquals("西湖区文三路" to "西湖区天目山路", chat.row(120).run { text(R.id.tvOldAdress) to text(R.id.tvNewAdress) })
        assertEquals("3.00", chat.row(122).text(R.id.msg_item_price))
        chat.row(122).findViewById<View>(R.id.tv_sure_paotui_dispatchFee).tap()
        idleUntil { id["delivery_status"] == "1" }
        assertEquals("已确认" to "3.00", chat.row(124).run { text(R.id.tv_sure) to text(R.id.msg_item_price) })
        assertEquals(2, JSONObject(backend.state.chat[id]!!.first { it["id"] == fee }["content"] as String).getInt("status"))

        chat.row(117).findViewById<View>(R.id.tvLegworkConfirm).tap()
        idleUntil { id["status"] == 9 }
        assertEquals(1, JSONObject(backend.state.chat[id]!!.first { it["id"] == delivered }["content"] as String).getInt("status"))
        idleUntil { !chat.row(117).findViewById<View>(R.id.tvLegworkConfirm).isEnabled }
    }
}
