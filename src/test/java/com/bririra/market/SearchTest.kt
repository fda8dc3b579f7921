package com.bririra.market

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.bririra.market.activity.SearchActivity
import com.bririra.market.fragment.SearchFragment
import com.bririra.market.fragment.SearchShopFragment
import com.bririra.market.utils.SearchUtils
import com.bririra.market.view.ZFlowLayout
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Store search: the hot list, searching, the history kept and removed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SearchTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        SearchUtils.removeKeys(emptyList()) // the preferences outlive a test
    }

    @After
    fun tearDown() {
        closeScreens()
        backend.stop()
    }

    @Test
    fun searchShowsHotWordsKeepsHistoryAndRemovesItOneOrAll() {
        signIn(backend)
        val screen = open<SearchActivity>("/market/SearchActivity") { withInt("shop_type", 2).withString("aid", "330106") }
        val search = screen.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val results = screen.supportFragmentManager.fragments.filterIsInstance<SearchShopFragment>().single()
        val view = search.requireView()
        val hot = view.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { hot.adapter!!.itemCount > 0 }
        idle()
        fun TextView.s() = text.toString()
        assertEquals(listOf("招牌奶茶", "宫保鸡丁", "鱼香肉丝", "柠檬水"),
            (0 until hot.childCount).map { hot.getChildAt(it).findViewById<TextView>(R.id.tvName).s() })
        assertEquals("1", hot.getChildAt(0).findViewById<TextView>(R.id.tvNum).s())
        assertFalse(view.findViewById<View>(R.id.layoutHistory).isShown)

        val box = screen.findViewById<EditText>(R.id.etSearch)
        box.setText("奶茶")
        screen.findViewById<View>(R.id.tvSearch).tap()
        assertTrue(results.isVisible && search.isHidden)
        assertEquals(6, results.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        box.setText("")
        idle()
        assertTrue(search.isVisible)
        hot.getChildAt(1).tap()
        assertEquals("宫保鸡丁", box.s())
        box.setText("")
        idle()
        val chips = view.findViewById<ZFlowLayout>(R.id.search_history)
        fun chipWords() = (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.tvName).s() }
        assertEquals(listOf("宫保鸡丁", "奶茶"), chipWords())

        view.findViewById<View>(R.id.iv_delete).tap()
        chips.getChildAt(0).findViewById<View>(R.id.iv_delete).tap()
        assertEquals(listOf("奶茶"), chipWords())
        assertEquals(listOf("奶茶"), SearchUtils.getSearchList())
        view.findViewById<View>(R.id.tvDeleteAll).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(com.ralrarel.R.id.tv_tips_dialog_confirm).tap()
        assertEquals(emptyList<String>(), SearchUtils.getSearchList())
        assertFalse(view.findViewById<View>(R.id.layoutHistory).isShown)
    }
}
