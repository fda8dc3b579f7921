/*
 * Binds a GoodsItemBean into a cart row. It joins the names of the selected specs and shows the
 * price, the original price with a strikethrough, and the quantity twice, as "x3" and "3".
 */
package com.bririra.market.adapter

import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.bririra.market.R
import com.bririra.market.bean.GoodsItemBean

class CarGoodsAdapter : BaseAdapter<GoodsItemBean>(R.layout.m_item_sdbl_goods) {
    override fun convert(helper: IViewHolder, item: GoodsItemBean?) {
        item?.let {
            // Each selected spec name gets a trailing semicolon, so "Large" and "Hot" become
            // "Large;Hot;". A null seletctSpecs leaves the text empty.
            var specs = ""
            item.seletctSpecs?.let {
                it.forEach {
                    specs += it.name + ";"
                }
            }
            helper.setImage(R.id.ivGoods, item.images)
                ?.setTvCenterLine(R.id.tvOriginnalPrice)
                ?.addOnClickListener(R.id.ivSub)
                ?.addOnClickListener(R.id.ivAdd)
                ?.setText(R.id.tvNumbers,"x"+item.number)
                ?.setText(R.id.tvSpecs, specs)
                ?.setText(R.id.tvPrice, item.price)
                ?.setText(R.id.tvOriginnalPrice, item.original_price)
                ?.setText(R.id.tvNum, item.number.toString())
                ?.setText(R.id.tvName, item.name)
        }
    }
}
