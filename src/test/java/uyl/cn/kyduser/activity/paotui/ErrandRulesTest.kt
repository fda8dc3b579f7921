package uyl.cn.kyduser.activity.paotui

import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.bririra.commondata.bean.AddressListResultBean
import com.ralrarel.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uyl.cn.kyduser.R
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.rows
import uyl.cn.kyduser.show
import uyl.cn.kyduser.tap

/** The rules the errand forms rest on: goods price bounds and money input, the address check, fee parts, the weight picker. */
@RunWith(RobolectricTestRunner::class)
class ErrandRulesTest : Errands() {
    private fun buyForm() = show(ConfirmDaiMaiActivity::class.java, intentOf(ConfirmDaiMaiActivity::class.java).putExtra("content", "一束花"))
        .also { idleUntil { it.text(R.id.tvPrice).isNotEmpty() } }

    @Test
    fun theGoodsPriceIsKeptToCentsWithinItsBoundsAndADeliveryAddressIsNeeded() {
        val form = buyForm()
        val price = form.findViewById<EditText>(R.id.etPrice)
        form.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        assertEquals("(代买商品金额最大不超过500元哦～)", form.text(R.id.tvPriceDesc))
        price.setText(".5")
        assertEquals("0.5", price.text.toString())
        tap(form.findViewById(R.id.tvSubmit))
        assertEquals("填写商品价格不能低于1元", latestToast())
        price.setText("500.015")
        assertEquals("500.01", price.text.toString())
        tap(form.findViewById(R.id.tvSubmit))
        assertEquals("填写商品价格不能高于500元", latestToast())
        price.setText("500")
        tap(form.findViewById(R.id.tvSubmit))
        assertEquals("请选择收货地址", latestToast()) // the address book is empty
    }

    @Test
    fun theNightSurchargeIsAddedAndTheUsersChangeTakenOff() {
        nightHours(0, 24)
        user.info["money"] = "3.00"
        val form = buyForm()
        assertEquals("8.00", form.text(R.id.tvPrice)) // 8.00 base + 3.00 at night - 3.00 change
        assertEquals(listOf("¥8.00", "¥3.00", "-¥3.00"), listOf(R.id.tvPriceBase, R.id.tvPriceTime, R.id.tvPriceWallet).map { form.text(it) })
        assertEquals(false to false, form.shown(R.id.llPriceDistance) to form.shown(R.id.llPriceWeather))
    }

    @Test
    fun theGoodsDialogNeedsATypeKeepsTheWeightInItsRangeAndPricesTheWeight() {
        book("黄龙路" to "30.2689,120.1425", "西湖区文三路" to "30.2770,120.1450")
        val (pickup, receive) = backend.state.account.addresses[user.id()]!!.map { Backend.GSON.fromJson(Backend.GSON.toJson(it), AddressListResultBean::class.java) }
        val form = show(ConfirmQuSongActivity::class.java, intentOf(ConfirmQuSongActivity::class.java).putExtra("pickup", pickup).putExtra("receive", receive))
        idleUntil { form.text(R.id.tv_total_distance).isNotEmpty() }
        fun goods() = tap(form.findViewById(R.id.ll_item_information)).let { form.dialogView("QuSongGoodsInfoDialog") }
        var dialog = goods()
        fun label() = dialog.findViewById<TextView>(R.id.tv_sk_distance).text.toString()
        assertEquals("1kg", label()) // none chosen yet: the least weight
        tap(dialog.findViewById(R.id.msg_item_submit_comment_btn))
        assertEquals("请选择物品类型", latestToast())
        tap(rows(dialog.findViewById<RecyclerView>(R.id.recyclerView_images), 6)[0]) // 文件
        dialog.findViewById<SeekBar>(R.id.seekBar).progress = 100
        assertEquals("30kg", label())
        tap(dialog.findViewById(R.id.msg_item_submit_comment_btn))
        assertEquals("文件、30kg", form.text(R.id.tv_goods_info))
        idleUntil { form.shown(R.id.llPriceWeight) }
        assertEquals("¥25.00", form.text(R.id.tvPriceWeight)) // 25 kg over the 5 carried free, 1.00 each

        dialog = goods()
        assertEquals("30kg", label())
        val first = rows(dialog.findViewById<RecyclerView>(R.id.recyclerView_images), 6)[0].findViewById<TextView>(R.id.tv_content)
        assertEquals(0xffffffff.toInt(), first.currentTextColor) // 文件 still chosen
    }
}
