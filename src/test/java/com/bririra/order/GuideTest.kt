package com.bririra.order

import com.bririra.commondata.utils.UserUtils
import com.bririra.order.taxi.TATActivity
import com.bririra.order.utils.GuideRecordUtil
import com.ralrarel.dialog.TipsDialog
import com.ralrarel.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The guide tips of the chat, shown once each and recorded at the backend (GuideRecordUtil). */
@RunWith(RobolectricTestRunner::class)
class GuideTest : OrderChat() {
    @Before
    fun start() {
        setUp()
        GuideRecordUtil.setCurrentValue(0)
    }

    @After
    fun stop() = tearDown()

    private fun tips() = ShadowDialog.getShownDialogs().filter { it is TipsDialog && it.isShowing }

    @Test
    fun aChatJustOrderedSendsThePositionAndShowsEachTipOnce() {
        UserUtils.saveLng(30.2741, 120.1296)
        UserUtils.locationTitle = "杭州东站"
        val id = order("CTC", 3)
        val chat = open<TATActivity>(id, "1") // opened right after ordering: the progress, then the tips
        idleUntil { backend.state.chat[id]!!.any { it["type"] == 26 } }
        val sent = JSONObject(backend.state.chat[id]!!.first { it["type"] == 26 }["content"] as String).getJSONObject("P")
        assertEquals("120.1296,30.2741" to "杭州东站", sent.getString("POINT") to sent.getString("ADDRESS"))

        idleUntil { tips().isNotEmpty() } // the progress closes (a driver has it): the "+" tip
        tips().single().dismiss()
        idleUntil { user.info["guide"] == 1 or 8 } // then the driver's position tip
        tips().single().dismiss()
        idle(300)
        assertTrue(tips().isEmpty())
        close(chat)
        open<TATActivity>(order("CTC", 3), "1")
        idle(500)
        assertTrue(tips().isEmpty())
    }

    @Test
    fun aUserWithAFinishedOrderIsNotShownTheCompletedOrderTip() {
        GuideRecordUtil.CheckCompletedOrder()
        Thread.sleep(300)
        idle()
        assertEquals(0, user.info["guide"])
        order("CTC", 10)
        GuideRecordUtil.CheckCompletedOrder()
        idleUntil { user.info["guide"] == GuideRecordUtil.TIPS_07 }
        assertTrue(GuideRecordUtil.GetFinished(GuideRecordUtil.TIPS_07))
    }
}
