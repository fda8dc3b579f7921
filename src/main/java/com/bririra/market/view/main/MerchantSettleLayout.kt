package com.bririra.market.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bririra.market.R

/** The cart bar under the store page (m_main_settle): the cart button with the count badge. */
class MerchantSettleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.m_main_settle, this)
    }

    /** The bar looks the same on every page; MerchantPageLayout shows it on the goods page only. */
    fun setPagePosition(position: Int) {
    }
}
