package uyl.cn.kyduser.activity.paotui

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririra.order.idle
import com.bririra.order.legwork.LegworkActivity
import com.ralrarel.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uyl.cn.kyduser.R
import uyl.cn.kyduser.handler
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.rows
import uyl.cn.kyduser.show
import uyl.cn.kyduser.tap
import java.util.concurrent.atomic.AtomicInteger

/** The pick-up-and-deliver form with its goods and remark dialogs. */
@RunWith(RobolectricTestRunner::class)
class PickUpAndDeliverTest : Errands() {
    /** The form the errand's chat opens to complete it. */
    private fun form(id: String): ConfirmQuSongActivity {
        val chat = open<LegworkActivity>(id)
        chat.binding.ivPerfect.performClick()
        val asked = shadowOf(chat).nextStartedActivityForResult
        assertEquals(10020, asked.requestCode)
        return show(ConfirmQuSongActivity::class.java, asked.intent).also { idleUntil { it.text(R.id.tvPrice).isNotEmpty() } }
    }

    @Test
    fun anErrandIsCompletedWithItsPickUpGoodsAndRemarkAndWeChatLeavesItUnpaid() {
        book("黄龙路" to "30.2689,120.1425")
        val id = errand("errand_type" to 2)
        val form = form(id)
        assertEquals(listOf("完善订单", "请填写取件地址", "西湖区文三路90号", ""),
            listOf(R.id.center_text, R.id.tv_pickup_adress_detail, R.id.tv_delivery_address_detail, R.id.tv_goods_info).map { form.text(it) })
        tap(form.findViewById(R.id.tvSubmit))
        assertEquals("请选择取件地址！", latestToast())

        tap(form.findViewById(R.id.ll_pickup_address))
        form.pickAddress("黄龙路")
        assertEquals(listOf("黄龙路1号", "张三", "13900000000"), listOf(R.id.tv_pickup_adress_detail, R.id.tv_pickup_username, R.id.tv_pickup_phone).map { form.text(it) })
        idleUntil { form.text(R.id.tv_total_distance).endsWith("km") }
        tap(form.findViewById(R.id.tvSubmit))
        assertEquals("请完善物品类型及重量！", latestToast())

        tap(form.findViewById(R.id.ll_item_information))
        val goods = form.dialogView("QuSongGoodsInfoDialog")
        val types = goods.findViewById<RecyclerView>(R.id.recyclerView_images)
        assertEquals(listOf("1kg", "30kg"), listOf(R.id.tv_start_distance, R.id.tv_end_distance).map { goods.findViewById<TextView>(it).text.toString() })
        tap(rows(types, 6)[1]) // 食品
        goods.findViewById<SeekBar>(R.id.seekBar).progress = 5
        assertEquals("6kg", goods.findViewById<TextView>(R.id.tv_sk_distance).text.toString())
        tap(goods.findViewById(R.id.msg_item_submit_comment_btn))
        assertEquals("食品、6kg", form.text(R.id.tv_goods_info))

        tap(form.findViewById(R.id.ll_remark))
        val remark = form.dialogView("QuSongRemarkesDialog")
        remark.findViewById<EditText>(R.id.et_remark).setText("轻拿轻放")
        tap(remark.findViewById(R.id.msg_item_submit_comment_btn))
        assertEquals("轻拿轻放", form.text(R.id.tv_remark))

        form.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        fun payDialog() = tap(form.findViewById(R.id.tvSubmit)).let {
            idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.relItemChatPayWechat) != null } == true }
            ShadowDialog.getLatestDialog()
        }
        val price = backend.handler("order/order_discounts_price")
        val tries = AtomicInteger()
        backend.route("order/order_discounts_price") { if (tries.getAndIncrement() == 0) "断开".toByteArray() else price.handle(it) } // the first try fails on the way
        val first = payDialog()
        val told = latestToast()
        tap(first.findViewById(R.id.relItemChatPayWechat))
        idleUntil { latestToast() != told } // the failure is told
        idle(2100) // the app-wide click debounce ends
        val pay = payDialog()
        assertEquals("¥1.00", pay.findViewById<TextView>(R.id.tvPriceWeight).text.toString()) // 6 kg, 5 carried free
        assertEquals(listOf("黄龙路1号", "食品", "6", "轻拿轻放"), listOf("assign_address", "goods_type", "goods_weight", "remark").map { id[it] })
        tap(pay.findViewById(R.id.relItemChatPayWechat))
        idleUntil { !pay.isShowing }
        idleUntil { tries.get() == 2 } // tried again after the failure
        idle()
        assertEquals("0", id["legwork_pay_status"]) // no WeChat app here
        assertFalse(form.isFinishing)
    }
}
