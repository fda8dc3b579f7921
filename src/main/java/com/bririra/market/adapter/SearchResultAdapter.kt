/*
 * Binds search results of two types. STORE_TYPE rows get a status button recolored and relabeled
 * from item.status, plus a struck-through old price. NORMAL_TYPE rows get two nested lists filled
 * from fixed string lists, with fresh anonymous adapters attached on every convert call.
 */
package com.bririra.market.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.view.nestfulllistview.NestFullListView
import com.ralrarel.view.nestfulllistview.NestFullViewAdapter
import com.ralrarel.view.nestfulllistview.NestFullViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.bririra.market.R
import com.bririra.market.bean.SearchMultiBean

class SearchResultAdapter(data: MutableList<SearchMultiBean>) : BaseMultiItemQuickAdapter<SearchMultiBean, IViewHolder>(data) {
    init {
        addItemType(SearchMultiBean.NORMAL_TYPE, R.layout.m_item_home_store);
        addItemType(SearchMultiBean.STORE_TYPE, R.layout.m_item_search_store);
    }

    override fun convert(helper: IViewHolder, item: SearchMultiBean) {
        if (helper.itemViewType == SearchMultiBean.STORE_TYPE) {
            val btStatus = helper.getView<QMUIRoundButton>(R.id.btStatus)
            // The cast expects the button background to be a QMUIRoundButtonDrawable, whose fill
            // color setBgData replaces.
            val drawable = btStatus.background as QMUIRoundButtonDrawable
            // Only status 1 shows the green "营业中" label. Any other value, including 0, shows the
            // grey "休息中" label.
            if (item.status == 1) {
                val colorStateList = ColorStateList.valueOf(Color.parseColor("#89b929"))
                drawable.setBgData(colorStateList)
                btStatus.setText("营业中")
            } else {
                val colorStateList = ColorStateList.valueOf(Color.parseColor("#c0c0c0"))
                drawable.setBgData(colorStateList)
                btStatus.setText("休息中")
            }
            helper.setTvCenterLine(R.id.tvOldPrice)
        } else {
            // These labels are fixed in code and not taken from item, so every normal row gets the
            // same six entries.
            val nestList: List<String> = listOf("川菜", "特色菜", "火锅", "火锅", "火锅", "火锅")
            helper.getView<NestFullListView>(R.id.recyclerView).setAdapter(object : NestFullViewAdapter<String>(R.layout.m_item_home_store_child,
                    nestList) {
                // onBind is empty, so each child row keeps its layout's own content, and only the
                // row count follows nestList.
                override fun onBind(pos: Int, bean: String?, holder: NestFullViewHolder) {
                }

            })
            val nestList1: List<String> = listOf("川菜", "特色菜", "特色菜")
            helper.getView<NestFullListView>(R.id.nestFullList).setAdapter(object : NestFullViewAdapter<String>(R.layout.m_item_home_stroe_tag,
                    nestList1) {
                override fun onBind(pos: Int, bean: String?, holder: NestFullViewHolder) {
                    // Each tag row puts its string into rbTag, so three tags are drawn with "特色菜"
                    // appearing twice.
                    holder.setText(R.id.rbTag, bean)
                }

            })
        }
    }

}
