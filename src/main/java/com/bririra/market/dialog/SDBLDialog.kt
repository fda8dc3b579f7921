/*
 * Shows a centered cart popup for one store: it lists the goods, lets the user change quantities,
 * and gates checkout on the store's minimum order amount. Quantity clicks change the GoodsItemBean
 * in place and report it through changeNum if it is set, then checkCanPay recomputes the totals.
 * The pay button hands the current items to payListner. checkCanPay also closes the popup once the
 * list has no rows, so removing the last item ends the dialog.
 */
package com.bririra.market.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.ralrarel.utils.ArithmeticUtils
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bririra.market.R
import com.bririra.market.adapter.CarGoodsAdapter
import com.bririra.market.bean.GoodsItemBean
import com.bririra.market.bean.ShopDetailsBean
import com.bririra.market.view.MaxHeightRecyclerView

/**
 * 商品列表
 */
class SDBLDialog(
    context: Context,
    var goodsList: List<GoodsItemBean>,
    var storeDetails: ShopDetailsBean
) :
    CenterPopupView(context) {
    /**
     * Both callbacks are optional: every call site checks isInitialized first, so the dialog works
     * without them being assigned.
     */
    lateinit var changeNum: (bean: GoodsItemBean) -> Unit
    lateinit var payListner: (List<GoodsItemBean>) -> Unit
    var adapter = CarGoodsAdapter()
    override fun getImplLayoutId(): Int {
        return R.layout.m_dialog_sdbl
    }

    override fun onCreate() {
        super.onCreate()
        adapter.bindToRecyclerView(findViewById<MaxHeightRecyclerView>(R.id.recyclerView))
        adapter.setNewData(goodsList)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivSub -> {
                    var item = adapter.getItem(position) as GoodsItemBean
                    item.number = (adapter.getItem(position) as GoodsItemBean).number - 1
                    // changeNum sees the item already at its new count, which may be 0, before the
                    // row is removed.
                    if (::changeNum.isInitialized)
                        changeNum((adapter.getItem(position) as GoodsItemBean))
                    var bean = adapter.getItem(position) as GoodsItemBean
                    // A count of 1 decremented to 0 drops the row, while any higher count only
                    // refreshes it.
                    if (bean.number <= 0) {
                        adapter.remove(position)
                    }else{
                        adapter.notifyItemChanged(position)
                    }
                }
                R.id.ivAdd -> {
                    var item=adapter.getItem(position) as GoodsItemBean
                    item.number=(adapter.getItem(position) as GoodsItemBean).number+1
                    adapter.notifyItemChanged(position)
                    if (::changeNum.isInitialized)
                        changeNum((adapter.getItem(position) as GoodsItemBean))
                }
            }


            // Runs after every child click, whichever view was tapped, so the totals and the
            // minimum-order state stay current.
            checkCanPay()
        }
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                findViewById(R.id.iv_close),
                findViewById(R.id.btPay),
                findViewById(R.id.tvClear)
            )
        ) { view ->
            when (view) {
                findViewById<ImageView>(R.id.iv_close) -> {
                    dismiss()
                }
                findViewById<TextView>(R.id.tvClear) -> {
                    var arr = adapter.data
                    // Sets each item to zero and reports it, empties the cart, then closes the dialog.
                    arr.forEach {
                        it.number=0
                        if (::changeNum.isInitialized)
                            changeNum(it)
                    }
                    arr.clear()
                    dismiss()
                }
                findViewById<QMUIRoundButton>(R.id.btPay) -> {
                    // Paying leaves the popup open; closing it is up to the caller.
                    if (::payListner.isInitialized) {
                        payListner(adapter.data)
                    }
                }
            }

        }
        checkCanPay()
    }

    fun checkCanPay() {
        // Visibility and enablement are reset first, then overwritten below once the total is
        // known.
        findViewById<LinearLayout>(R.id.layoutTotal).visibility = View.VISIBLE
        findViewById<QMUIRoundButton>(R.id.btPay).isEnabled = true

        // Returns before computing totals when the adapter has no rows, because the popup is being
        // closed.
        if (adapter.itemCount <= 0) {
            dismiss()
            return
        }
        var money = "0"
        var num = 0
        // Totals are summed over goodsList, the list given to the constructor, using 2-decimal
        // string arithmetic. For example, a price of "12.50" at 2 units adds "25.00" to the money
        // and 2 to the count.
        goodsList.forEach {
            money = ArithmeticUtils.add(ArithmeticUtils.mul(it.price, it.number.toString(), 2), money, 2)
            num += it.number
        }
        findViewById<TextView>(R.id.tvTotalMoney).text =money
        findViewById<TextView>(R.id.tvTotalNum).text = num.toString()
        // When compare returns true for the total against start_amount, the pay button is enabled.
        // Otherwise the button is disabled and the shortfall text shows the value
        // ArithmeticUtils.sub gives for start_amount and the total.
        if (ArithmeticUtils.compare(money, storeDetails.info.start_amount)) {
            findViewById<LinearLayout>(R.id.layoutTotal).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLessPrice).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.btPay).isEnabled = true
        } else {
            findViewById<LinearLayout>(R.id.layoutTotal).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.btPay).isEnabled = false
            findViewById<TextView>(R.id.tvLessPrice).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLessPrice).text =
                "还差¥${ArithmeticUtils.sub(storeDetails.info.start_amount, money, 2)}元起送"
        }


    }
}
