/*
 * Shows ten selectable time rows in a centered popup, with exactly one row marked as chosen. The
 * position field holds the current choice: it starts from the constructor value and changes when
 * choosePos runs. Tapping a row calls choosePos, which moves the isChoose flag and redraws the
 * list. Confirm passes position to chooseMethod if one was assigned, and cancel just dismisses.
 */
package com.bririra.market.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ClickUtils
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.bririra.market.R
import com.bririra.market.bean.TimeSelectItem
import com.bririra.market.view.MaxHeightRecyclerView

class TimeSelectDialog(context: Context, var position: Int) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.m_dialog_time_select
    }

    var adapter: BaseAdapter<TimeSelectItem> = object : BaseAdapter<TimeSelectItem>(R.layout.m_item_select_time) {
        override fun convert(helper: IViewHolder, item: TimeSelectItem?) {
            item?.let {
                // The visibility of iv_close follows the row's chosen state, and viewLine's
                // visibility depends on whether the row is the last one in the list.
                helper.setGone(R.id.iv_close,it.isChoose)
                    .setGone(R.id.viewLine,helper.layoutPosition != data.size - 1)
                    .setTextColor(R.id.tvName,Color.parseColor(if (it.isChoose) "#89b929" else "#333333"))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        adapter.bindToRecyclerView(findViewById<MaxHeightRecyclerView>(R.id.recyclerView))
        adapter.setOnItemClickListener { adapter, view, position -> choosePos(position) }
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                findViewById<TextView>(R.id.tv_cancel),
                findViewById<TextView>(R.id.tv_confirm)
            )
        ) { v: View? ->
            if (v == findViewById<TextView>(R.id.tv_cancel)) {
                dismiss()
            } else if (v == findViewById<TextView>(R.id.tv_confirm)) {
                if (this::chooseMethod.isInitialized) {
                    chooseMethod(position)
                }

                dismiss()
            }


        }
        // Rows are added only after binding, and the forced default call lets the constructor
        // position be marked even though it already equals position.
        for (i in 0 until 10) {
            adapter.addData(TimeSelectItem())
        }
        choosePos(position,true)

    }

    /**
     * Ignores indices beyond the last row (e.g. 10 when there are ten rows) and repeat taps on the
     * current row; otherwise it flags only the new row and refreshes every row.
     */
    fun choosePos(pos: Int, isDefault:Boolean = false){
        if (pos > adapter.data.size - 1){
            return
        }

        if (pos == position && !isDefault){
            return
        }

        position = pos
        adapter.data.forEach { it.isChoose = false }
        (adapter.getItem(position) as TimeSelectItem).isChoose = true
        adapter.notifyDataSetChanged()
    }

    /**
     * Assigned directly by the caller; confirm checks isInitialized before invoking it.
     */
    lateinit var chooseMethod: (Int)->Unit
}
