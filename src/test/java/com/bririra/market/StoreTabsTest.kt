package com.bririra.market

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.bririra.market.fragment.StoreCommentFragment
import com.bririra.market.fragment.StoreDetailsFragment
import com.flyco.tablayout.CommonTabLayout
import com.lxj.xpopup.core.ImageViewerPopupView
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The store page's other tabs: comments by type and the store's info. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class StoreTabsTest {
    private lateinit var backend: Backend
    private lateinit var page: MarketActivity

    @Before
    fun setUp() {
        backend = startBackend()
        signIn(backend)
        page = open("/market/MarketActivity") { withString("storeId", "101").withInt("storeType", 2) }
        idle()
    }

    @After
    fun tearDown() {
        closeScreens()
        backend.stop()
    }

    private fun showTab(title: String) {
        val tabs = page.findViewById<CommonTabLayout>(R.id.tablayout)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.single { it.text == title }.tap()
    }

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }

    @Test
    fun commentsShowTheirCountsPerTabAndFilterByTab() {
        showTab("评价")
        assertEquals(1, page.findViewById<ViewPager>(R.id.vp_main).currentItem)
        val comments = page.supportFragmentManager.fragments.filterIsInstance<StoreCommentFragment>().single().requireView()
        val types = comments.findViewById<ViewGroup>(R.id.layoutType)
        val list = comments.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount == 5 && (types.getChildAt(0) as TextView).text.toString() == "全部(5)" }
        idle()
        assertEquals(listOf("全部(5)", "有图(2)", "好评(2)", "差评(2)"),
            (0 until types.childCount).map { (types.getChildAt(it) as TextView).text.toString() })
        val first = list.getChildAt(0)
        assertEquals(5, first.findViewById<LinearLayout>(R.id.layoutStar).childCount)
        assertEquals(2, first.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("谢谢支持", first.findViewById<TextView>(R.id.tvReply).text.toString())

        types.getChildAt(3).tap()
        idleUntil { list.adapter!!.itemCount == 2 }
        idle()
        assertEquals(listOf("老李", "路人甲"), names(list))
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.layoutReply).visibility)
    }

    @Test
    fun storeInfoShowsAddressIntroductionAndOpensNavigationAndLicences() {
        showTab("商家")
        val info = page.supportFragmentManager.fragments.filterIsInstance<StoreDetailsFragment>().single().requireView()
        val address = info.findViewById<TextView>(R.id.tvStoreName)
        idleUntil { address.text.isNotEmpty() }
        assertEquals("杭州市西湖区黄龙路5号", address.text.toString())
        assertEquals("家常川菜，现点现做。", info.findViewById<TextView>(R.id.tvInroface).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.laySettle).visibility)

        info.findViewById<View>(R.id.layoutLocation).tap()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.ralrarel.R.id.gaode))
        info.findViewById<View>(R.id.ivZizhi1).tap()
        assertTrue(page.popup<ImageViewerPopupView>() != null)
    }
}
