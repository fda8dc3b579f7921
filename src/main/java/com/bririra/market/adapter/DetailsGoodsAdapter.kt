/*
 * Handles order lines on the m_item_sdbl_goods layout. convert only assembles the non-empty specs
 * into a local semicolon-joined string and sets nothing on the holder.
 */
package com.bririra.market.adapter

import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.bririra.market.R
import com.bririra.market.bean.ConfirmBean

class DetailsGoodsAdapter : BaseAdapter<ConfirmBean.GoodsListBean>(R.layout.m_item_sdbl_goods) {
    override fun convert(helper: IViewHolder, item: ConfirmBean.GoodsListBean?) {
        item?.let {
            item.spec?.let {
                var specs = ""
                it.forEach {
                    if (it.length>0)
                        specs += "$it;"
                }
            }
        }
    }
}
