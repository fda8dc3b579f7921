/*
 * Styles a bubble popup anchored to another view as a white, rounded box with a shadow and a small
 * arrow, using the store_order_pop layout.
 */
package com.bririra.order.dialog

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.bririra.order.R

class StoreOrderPop(context: Context) : BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.store_order_pop;
    }

    override fun onCreate() {
        super.onCreate()
        bubbleContainer.setShadowColor(Color.parseColor("#20000000"))
        // Radius and arrow sizes are given in dp and converted to pixels, so the bubble keeps the
        // same size across screen densities.
        setBubbleBgColor(Color.WHITE)
            .setBubbleRadius(SizeUtils.dp2px(5f))
            .setArrowWidth(SizeUtils.dp2px(5f))
            .setArrowHeight(SizeUtils.dp2px(8f))//箭头总高度，实际上为对角线长度
    }
}
