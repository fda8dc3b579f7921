package com.bririra.market

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.bririra.market.dialog.SDBLDialog
import com.bririra.market.dialog.SpecsDialog
import com.bririra.market.fragment.StoreGoodsFragment
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The goods shelf, the cart and the spec picker on the store page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class StoreGoodsTest {
    private lateinit var backend: Backend
    private lateinit var page: MarketActivity
    private lateinit var shelf: RecyclerView

    @Before
    fun setUp() {
        backend = startBackend()
        signIn(backend)
        page = open("/market/MarketActivity") { withString("storeId", "101").withInt("storeType", 2) }
        val goods = page.supportFragmentManager.fragments.filterIsInstance<StoreGoodsFragment>().single()
        shelf = goods.requireView().findViewById(R.id.rightRv)
        idleUntil { shelf.adapter!!.itemCount == 6 }
        idle()
    }

    @After
    fun tearDown() {
        closeScreens()
        backend.stop()
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.press(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private val badge get() = page.findViewById<TextView>(R.id.btCarNum)

    private fun openCart(): SDBLDialog? {
        page.findViewById<View>(R.id.layoutSDBL).tap()
        return page.popup()
    }

    @Test
    fun shelfFillsTheCartWhichCountsClearsAndSettles() {
        assertEquals("宫保鸡丁", shelf.row(1).text(R.id.tvName))
        shelf.row(1).press(R.id.ivAdd)
        shelf.row(1).press(R.id.ivAdd)
        shelf.row(2).press(R.id.ivAdd)
        assertEquals("3", badge.text.toString())
        shelf.row(2).press(R.id.ivSub)
        assertEquals("2", badge.text.toString())
        assertEquals("2", shelf.row(1).text(R.id.tvNum))

        val cart = openCart()!!
        val rows = cart.findViewById<RecyclerView>(R.id.recyclerView)
        idle()
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("x2", rows.row(0).text(R.id.tvNumbers))
        assertEquals("36.00", cart.findViewById<TextView>(R.id.tvTotalMoney).text.toString())
        assertEquals("2", cart.findViewById<TextView>(R.id.tvTotalNum).text.toString())
        rows.row(0).press(R.id.ivSub)
        assertEquals("还差¥2.00元起送", cart.findViewById<TextView>(R.id.tvLessPrice).text.toString())
        assertFalse(cart.findViewById<View>(R.id.btPay).isEnabled)
        rows.row(0).press(R.id.ivAdd)
        assertTrue(cart.findViewById<View>(R.id.btPay).isEnabled)
        assertFalse(cart.findViewById<View>(R.id.tvLessPrice).isShown)

        cart.findViewById<View>(R.id.tvClear).tap()
        assertNull(page.popup<SDBLDialog>())
        assertEquals(View.GONE, badge.visibility)
        assertEquals(View.GONE, shelf.row(1).findViewById<View>(R.id.tvNum).visibility)
        assertNull(openCart())

        shelf.row(1).press(R.id.ivAdd)
        shelf.row(1).press(R.id.ivAdd)
        openCart()!!.findViewById<View>(R.id.btPay).tap()
        idleUntil { backend.state.market.orders.isNotEmpty() }
        val order = backend.state.market.orders.values.single()
        assertEquals(listOf("宫保鸡丁" to 2), order.goods.map { it["g_name"] to it["number"] })
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.bririra.market.activity.ConfirmActivity", started.component!!.className)
        assertEquals("101", started.getStringExtra("storeId"))
        assertEquals(order.id, started.getStringExtra("order_id"))
    }

    @Test
    fun specPickerTakesOneTagPerGroupAndAddsThePickToTheCart() {
        page.supportFragmentManager.fragments.filterIsInstance<StoreGoodsFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.leftRv).row(1).tap()
        val tea = shelf.row(4)
        assertEquals("招牌奶茶", tea.text(R.id.tvName))
        assertFalse(tea.findViewById<View>(R.id.layoutAdd).isShown)
        tea.findViewById<View>(R.id.btGuige).tap()
        val picker = page.popup<SpecsDialog>()!!
        val specs = picker.findViewById<TextView>(R.id.tvSpecs)
        assertEquals("已选：中杯;常温;", specs.text.toString())
        val groups = picker.findViewById<RecyclerView>(R.id.recyclerView)
        idle()
        fun tag(group: Int, tag: Int) = (groups.row(group).findViewById<ViewGroup>(R.id.nestFullGridView)).getChildAt(tag)
        tag(0, 1).tap()
        tag(1, 2).tap()
        assertEquals("已选：大杯;热;", specs.text.toString())
        assertEquals(listOf(false, true), picker.item!!.goods_spec[0].list.map { it.isSelect })
        assertEquals(listOf(false, false, true), picker.item!!.goods_spec[1].list.map { it.isSelect })

        picker.findViewById<View>(R.id.layoutAdd).tap()
        assertNull(page.popup<SpecsDialog>())
        assertEquals("1", badge.text.toString())
        assertEquals("0", shelf.row(4).text(R.id.tvNum))
        val cart = openCart()!!
        idle()
        val row = cart.findViewById<RecyclerView>(R.id.recyclerView).row(0)
        assertEquals("大杯;热;", row.text(R.id.tvSpecs))
        assertEquals("x1", row.text(R.id.tvNumbers))
    }
}
