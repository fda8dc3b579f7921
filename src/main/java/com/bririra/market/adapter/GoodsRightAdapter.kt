/*
 * Binds a two-type goods list: type 0 is a product row with spec and quantity controls, and type 1
 * is a title row that convert leaves as laid out. Each item's type reaches the adapter from
 * GoodsItemBean through BaseMultiItemQuickAdapter's multi-item contract.
 */
package com.bririra.market.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.ralrarel.adapter.IViewHolder
import com.bririra.market.R
import com.bririra.market.bean.GoodsItemBean

class GoodsRightAdapter(datas: List<GoodsItemBean>) : BaseMultiItemQuickAdapter<GoodsItemBean, IViewHolder>(datas) {
    /**
     * Holds the same list reference that was handed to the base adapter.
     */
    var datas: List<GoodsItemBean> = datas
    init {
        addItemType(0, R.layout.m_item_goods_right)
        addItemType(1, R.layout.m_goods_title)
    }

    override fun convert(helper: IViewHolder, item: GoodsItemBean?) {
        when(helper.itemViewType){
            0->{
                // The spec button and the minus and plus buttons get their click registration even
                // when item is null.
                helper.addOnClickListener(R.id.btGuige)
                    ?.addOnClickListener(R.id.ivSub)
                    ?.addOnClickListener(R.id.ivAdd)
                item?.let {
                    helper.setImage(R.id.ivImage, item.images)
                        ?.setTvCenterLine(R.id.tvOriginnalPrice)
                        ?.setText(R.id.tvName,item.name)
                        ?.setText(R.id.tvSales,"月售"+item.month_sale_num)
                        ?.setText(R.id.tvPrice,item.price.toString())
                        ?.setText(R.id.tvOriginnalPrice, "¥" + item.original_price)
                        ?.setGone(R.id.btGuige, item.isMulti)
                        ?.setGone(R.id.layoutAdd, !item.isMulti)
                        ?.setText(R.id.tvNum, item.number.toString())
                        ?.setGone(R.id.tvNum, item.number>0)
                        ?.setGone(R.id.ivSub, item.number>0)
                }
            }
        }
    }

}
