package com.bririra.act

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.bririra.act.activity.ChangeActivity
import com.bririra.act.dialog.HelpSuccessDilog
import com.bririra.market.closeScreens
import com.bririra.market.idle
import com.bririra.market.open
import com.bririra.market.popup
import com.bririra.market.signIn
import com.bririra.market.tap
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "零钱助力" activity page and its success popup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ChangeActivityTest {
    private lateinit var backend: Backend
    private lateinit var page: ChangeActivity

    @Before
    fun setUp() {
        backend = startBackend()
        signIn(backend)
        page = open("/activity/ChangeActivity")
        idle()
    }

    @After
    fun tearDown() {
        closeScreens()
        backend.stop()
    }

    @Test
    fun cardsFlipDetailsToggleAndHelpersShow() {
        val b = page.binding
        assertEquals("零钱助力", b.navigationBar.centerText.text.toString())
        assertEquals(listOf(3, 2, 3, 4, 3, 2, 3, 4), (0 until b.layoutCard.childCount).map { (b.layoutCard.getChildAt(it) as ViewGroup).childCount })
        assertEquals(10, b.nestFull.childCount)
        val card = (b.layoutCard.getChildAt(0) as ViewGroup).getChildAt(1)
        card.performClick()
        idle(600)
        assertEquals(View.GONE, card.findViewById<View>(R.id.ivCard).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.layoutReal).visibility)

        assertTrue(b.layoutChoujiang.isShown && !b.layoutZhuli.isShown)
        b.btDetails.tap()
        assertTrue(!b.layoutChoujiang.isShown && b.layoutZhuli.isShown && b.layoutBtag.isShown)
        idle()
        assertEquals(10, b.recyclerView.adapter!!.itemCount)
        assertEquals("待助力好友", b.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tvName).hint.toString())
        b.btDetails.tap()
        assertTrue(b.layoutChoujiang.isShown && !b.layoutZhuli.isShown)
    }

    @Test
    fun successPopupGoesOnByClosingThePage() {
        page.showSuccess()
        page.popup<HelpSuccessDilog>()!!.findViewById<View>(R.id.tvGostart).tap()
        assertTrue(page.isFinishing)
    }
}
