package uyl.cn.kyduser.activity.paotui

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.CharacterStyle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririra.order.idle
import com.bririra.order.idleUntilGet
import com.bririra.order.legwork.LegworkActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectorProviders
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.activity.common.ImgBigActivity
import uyl.cn.kyduser.activity.next
import uyl.cn.kyduser.rows
import java.math.BigDecimal
import android.widget.EditText
import com.ralrarel.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import uyl.cn.kyduser.R
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.show
import uyl.cn.kyduser.tap

/** The buy-for-me form, its fee details, the shop search and its picture grid. */
@RunWith(RobolectricTestRunner::class)
class BuyForMeTest : Errands() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun form() = show(ConfirmDaiMaiActivity::class.java, intentOf(ConfirmDaiMaiActivity::class.java)
        .putExtra("content", "两杯奶茶").putParcelableArrayListExtra("images", arrayListOf(picture("tea.png"))))
        .also { idleUntil { it.text(R.id.tvPrice).isNotEmpty() } }

    @Test
    fun anOrderWithItsPictureGoesToTheDefaultAddressAndAlipayLeavesItUnpaid() {
        book("西湖区文三路" to "30.2770,120.1450")
        val form = form()
        assertEquals("确认订单" to "两杯奶茶", form.text(R.id.center_text) to form.text(R.id.etContent))
        assertEquals(listOf("西湖区文三路1号", "张三", "13900000000"), listOf(R.id.tvReceiveAddress, R.id.tvReceiveName, R.id.tvReceivePhone).map { form.text(it) })
        assertEquals("8.00", form.text(R.id.tvPrice))

        tap(form.findViewById(R.id.tvSubmit))
        assertEquals("请填写商品价格", latestToast())
        form.findViewById<EditText>(R.id.etPrice).setText("30")
        form.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        tap(form.findViewById(R.id.tvSubmit))
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.relItemChatPayAlipay) != null }
        val order = errands().single()
        assertEquals(listOf("两杯奶茶", "30", "西湖区文三路1号", "0"), listOf(order["order_content"], order["budget"], order["target_address"], order["legwork_pay_status"]))
        assertTrue((order["order_images"] as List<*>).single().toString().matches(Regex("${backend.baseUrl()}files/\\d+_tea\\.png")))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relItemChatPayAlipay))
        idleUntil { latestToast() == "支付取消" }
        assertEquals("0", order["legwork_pay_status"])
    }

    @Test
    fun theShopIsFoundAroundTheUserAndItsRideDistancePricesTheErrand() {
        book("西溪湿地" to "30.2706,120.0665")
        val form = form()
        tap(form.findViewById(R.id.llBuy))
        val search = next<MarketSearchActivity>()
        search.findViewById<EditText>(R.id.etSearch).apply { setText("超市") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { list.childCount == 3 && (list.getChildAt(2).findViewById<TextView>(R.id.tvTitle).text.toString() == "华润万家(古荡店)") }
        val first = list.getChildAt(0)
        assertEquals(listOf("物美超市(文三路店)", "浙江省杭州市西湖区文三路259号"), listOf(R.id.tvTitle, R.id.tvAddress).map { first.findViewById<TextView>(it).text.toString() })
        assertTrue(first.findViewById<TextView>(R.id.tvDistance).text.matches(Regex("\\d+m")))
        assertEquals(2, (first.findViewById<TextView>(R.id.tvTitle).text as Spanned).getSpans(0, 9, CharacterStyle::class.java).size) // 超, 市
        tap(first)
        search.answer(form)
        assertEquals("物美超市(文三路店)", form.text(R.id.tvBuyAddress))
        idleUntil { form.shown(R.id.llPriceDistance) }
        val distance = form.text(R.id.tvPriceDistance).removePrefix("¥").toBigDecimal()
        assertTrue(distance > BigDecimal.TEN) // some 8 km by bike, 5 beyond the base 3 at 2.00 each
        assertEquals((BigDecimal("8.00") + distance).toPlainString(), form.text(R.id.tvPrice))

        tap(form.findViewById(R.id.llDetail))
        assertTrue(form.shown(R.id.vMask) && form.shown(R.id.llPopup))
        assertEquals(listOf("¥8.00", "¥$distance"), listOf(form.text(R.id.tvPriceBase), form.text(R.id.tvPriceDistance)))
        assertFalse(form.shown(R.id.llPriceTime) || form.shown(R.id.llPriceWeather) || form.shown(R.id.llPriceWallet))
        tap(form.findViewById(R.id.vMask))
        assertFalse(form.shown(R.id.llPopup))
    }

    @Test
    fun picturesAreAddedRemovedAndShownWhileEditing() {
        book("西湖区文三路" to "30.2770,120.1450")
        val form = form()
        val grid = form.findViewById<RecyclerView>(R.id.recyclerView_images)
        fun slot(i: Int) = rows(grid, grid.adapter!!.itemCount)[i]
        assertEquals(1, rows(grid, 1).size)
        assertFalse(slot(0).findViewById<View>(R.id.ll_delete_image).isShown)

        tap(form.findViewById(R.id.ivEdit))
        assertEquals(5, rows(grid, 5).size) // the picture and four add tiles
        assertTrue(slot(0).findViewById<View>(R.id.ll_delete_image).isShown && form.shown(R.id.tvFinish))
        idle(1000) // the picker drops taps in its first 600 ms
        tap(slot(1))
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(909 to 4, picker.requestCode to SelectorProviders.getInstance().selectorConfig.maxSelectNum)
        val picked = arrayListOf(picture("a.png"), picture("b.png"))
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        tap(slot(0).findViewById(R.id.ll_delete_image))
        tap(slot(1))
        val big = shadowOf(form).nextStartedActivity
        assertEquals(ImgBigActivity::class.java.name, big.component!!.className)
        assertEquals(picked.map { it.compressPath } to 1, big.getSerializableExtra("img") to big.getIntExtra("index", -1))

        tap(form.findViewById(R.id.tvFinish))
        assertEquals(2, rows(grid, 2).size)
        form.findViewById<EditText>(R.id.etPrice).setText("30")
        form.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        tap(form.findViewById(R.id.tvSubmit))
        idleUntil { errands().singleOrNull()?.get("order_images") != null } // filled in once the errand is made
        assertTrue((errands().single()["order_images"] as List<*>).single().toString().matches(Regex(".*_a\\.png,.*_b\\.png")))
    }

    @Test
    fun aVoiceOrderIsCompletedFromItsChatAndTheUsersChangePaysIt() {
        user.info["money"] = "20.00"
        val id = errand()
        val chat = open<LegworkActivity>(id)
        chat.binding.ivPerfect.performClick()
        val asked = shadowOf(chat).nextStartedActivityForResult
        assertEquals(10010, asked.requestCode)
        val form = show(ConfirmDaiMaiActivity::class.java, asked.intent)
        idleUntil { form.text(R.id.tvPrice).isNotEmpty() }
        assertEquals(listOf("完善订单", "帮买两杯奶茶", "30.00", "请填写购买地址", "西湖区文三路90号"),
            listOf(R.id.center_text, R.id.etContent, R.id.etPrice, R.id.tvBuyAddress, R.id.tvReceiveAddress).map { form.text(it) })
        assertEquals("0.00", form.text(R.id.tvPrice)) // the change pays all
        form.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        tap(form.findViewById(R.id.tvSubmit))
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.relItemChatPayWechat) != null }
        val pay = ShadowDialog.getLatestDialog()
        assertEquals("-¥8.00", pay.findViewById<TextView>(R.id.tvPriceWallet).text.toString())
        tap(pay.findViewById(R.id.relItemChatPayWechat))
        idleUntil { form.isFinishing }
        assertEquals("1" to "12.00", id["legwork_pay_status"] to user.info["money"])
        assertEquals(id, idleUntilGet { app.nextStartedActivity }.getStringExtra("orderId"))
    }
}
