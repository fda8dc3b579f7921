package com.bririra.market

import android.view.View
import android.widget.TextView
import com.bririra.market.bean.GoodsItemBean
import com.bririra.market.bean.GoodsSpecsItem
import com.bririra.market.bean.ShopDetailsBean
import com.bririra.market.bean.SpecsTagItemBean
import com.bririra.market.dialog.SDBLDialog
import com.bririra.market.dialog.SpecsDialog
import com.bririra.market.utils.SearchUtils
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the store jobs rest on: cart totals and the minimum order, spec picks, the search history. */
@RunWith(RobolectricTestRunner::class)
class MarketRulesTest {
    @After
    fun tearDown() = closeScreens()

    private fun goods(price: String, number: Int) = GoodsItemBean().apply { this.price = price; this.number = number }

    private fun store(startAmount: String) = ShopDetailsBean().apply { info = ShopDetailsBean.InfoBean().apply { start_amount = startAmount } }

    @Test
    fun cartTotalsAreExactAndPayOpensAtTheMinimumOrder() {
        val host = start(StoreListHost::class.java)
        val cart = SDBLDialog(host, mutableListOf(goods("16.50", 3), goods("3.00", 1)), store("52.50"))
        XPopup.Builder(host).asCustom(cart).show()
        idle()
        assertEquals("52.50", cart.findViewById<TextView>(R.id.tvTotalMoney).text.toString())
        assertEquals("4", cart.findViewById<TextView>(R.id.tvTotalNum).text.toString())
        assertTrue(cart.findViewById<View>(R.id.btPay).isEnabled)

        val under = SDBLDialog(host, mutableListOf(goods("0.10", 3)), store("15"))
        XPopup.Builder(host).asCustom(under).show()
        assertEquals("还差¥14.70元起送", under.findViewById<TextView>(R.id.tvLessPrice).text.toString())
        assertFalse(under.findViewById<View>(R.id.btPay).isEnabled)
    }

    @Test
    fun specPickerStartsOnTheFirstTagsKeepsAnEarlierPickAndReturnsOnePerGroup() {
        val host = start(StoreListHost::class.java)
        fun group(name: String, vararg tags: String) = GoodsSpecsItem().apply {
            this.name = name
            list = tags.map { SpecsTagItemBean().apply { this.name = it } }
        }
        val tea = GoodsItemBean().apply {
            name = "招牌奶茶"; price = "12.00"
            goods_spec = listOf(group("杯型", "中杯", "大杯"), group("温度", "常温", "去冰").apply { childSelet = 1; list[1].isSelect = true })
        }
        var picked: GoodsItemBean? = null
        val picker = SpecsDialog(host, tea).apply { setResult { picked = it } }
        XPopup.Builder(host).asCustom(picker).show()
        assertEquals("已选：中杯;去冰;", picker.findViewById<TextView>(R.id.tvSpecs).text.toString())
        assertEquals(listOf(true, false), tea.goods_spec[0].list.map { it.isSelect })
        assertEquals(listOf(false, true), tea.goods_spec[1].list.map { it.isSelect })
        picker.findViewById<View>(R.id.layoutAdd).tap()
        assertEquals(listOf("中杯", "去冰"), picked!!.seletctSpecs.map { it.name })
    }

    @Test
    fun historyKeepsNewestFirstEachWordOnceAndAtMostTen() {
        SearchUtils.removeKeys(emptyList()) // the preferences outlive a test
        SearchUtils.saveSearchKeys("奶茶")
        SearchUtils.saveSearchKeys("薯片")
        SearchUtils.saveSearchKeys("奶茶")
        assertEquals(listOf("奶茶", "薯片"), SearchUtils.getSearchList())
        (1..12).forEach { SearchUtils.saveSearchKeys("w$it") }
        assertEquals((12 downTo 3).map { "w$it" }, SearchUtils.getSearchList())
        SearchUtils.removeKeys(listOf("w5"))
        assertEquals(listOf("w5"), SearchUtils.getSearchList())
    }
}
