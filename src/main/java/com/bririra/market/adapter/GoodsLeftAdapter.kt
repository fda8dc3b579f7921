/*
 * Binds category names for a side list. The row whose isChoose flag is set gets dark text on a
 * white background, and the others get grey text on a light grey background. Flipping isChoose and
 * rebinding therefore moves the highlight.
 */
package com.bririra.market.adapter

import android.graphics.Color
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.bririra.market.R
import com.bririra.market.bean.GoodsLeftItemBean

class GoodsLeftAdapter :BaseAdapter<GoodsLeftItemBean>(R.layout.m_item_goods_left) {
    override fun convert(helper: IViewHolder, item: GoodsLeftItemBean?) {
        item?.let {
            helper.setTextColor(R.id.tvName,if (item.isChoose)Color.parseColor("#333333") else Color.parseColor("#666666"))
                ?.setBackgroundColor(R.id.tvName,if (item.isChoose)Color.parseColor("#ffffff") else Color.parseColor("#f4f4f4"))
                ?.setText(R.id.tvName,item.name)
        }
    }
}
