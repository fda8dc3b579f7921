/*
 * Binds a confirmed order line into the same row layout as the cart. The price fields show line
 * totals: unit price and original price are each multiplied by the quantity with
 * ArithmeticUtils.mul at scale 2.
 */
package com.bririra.market.adapter

import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.utils.ArithmeticUtils
import com.bririra.market.R
import com.bririra.market.bean.ConfirmBean

class ConfirmGoodsAdapter : BaseAdapter<ConfirmBean.GoodsListBean>(R.layout.m_item_sdbl_goods) {
    override fun convert(helper: IViewHolder, item: ConfirmBean.GoodsListBean?) {
        item?.let {
            var specs = ""
            item.spec?.let {
                it.forEach {
                    // Empty spec strings are skipped, so ["Large", "", "Hot"] yields "Large;Hot;".
                    if (it.length>0)
                        specs += "$it;"
                }
            }
            helper.setImage(R.id.ivGoods, item.g_images)
                ?.setTvCenterLine(R.id.tvOriginnalPrice)
                ?.addOnClickListener(R.id.ivSub)
                ?.addOnClickListener(R.id.ivAdd)
                ?.setText(R.id.tvNumbers,"x"+item.number)
                ?.setText(R.id.tvSpecs, specs)
                ?.setText(R.id.tvPrice, ArithmeticUtils.mul(item.g_price, item.number.toString(),2))
                ?.setText(R.id.tvOriginnalPrice, ArithmeticUtils.mul(item.g_original_price.toString(), item.number.toString(),2))
                ?.setText(R.id.tvNum, item.number.toString())
                ?.setText(R.id.tvName, item.g_name)
        }
    }
}
