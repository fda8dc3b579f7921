package com.bririra.market.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.ralrarel.view.nestfulllistview.NestFullGridView
import com.ralrarel.view.nestfulllistview.NestFullViewAdapter
import com.ralrarel.view.nestfulllistview.NestFullViewHolder
import com.bririra.market.R
import com.bririra.market.bean.ShopDetailsBean

/**
 * The store header (m_main_header): logo, name, score, sales, time, minimum order, the trade tags,
 * the coupon row and the activity button.
 */
class MerchantContentLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.m_main_header, this)
    }

    /** The header and the settle bar don't move each other here (no collapsing scroll in the tree). */
    fun setLaySettle(laySettle: MerchantSettleLayout) {
    }

    fun setImageUrl(url: String?) {
        Glide.with(this).load(url).placeholder(R.mipmap.default_img_shop).error(R.mipmap.default_img_shop)
            .into(findViewById<ImageView>(R.id.ivLogo))
    }

    fun setTagData(tags: List<String>?) {
        findViewById<NestFullGridView>(R.id.tagLayout).setAdapter(object : NestFullViewAdapter<String>(R.layout.m_item_home_stroe_tag, tags) {
            override fun onBind(pos: Int, t: String?, holder: NestFullViewHolder) {
                holder.setText(R.id.rbTag, t)
            }
        })
    }

    /** The coupon row shows the store's first offer; a store without one has no row. */
    fun setData(data: ShopDetailsBean) {
        val offer = data.info.activity_list?.firstOrNull()
        findViewById<LinearLayout>(R.id.layoutFull).visibility = if (offer == null) View.GONE else View.VISIBLE
        findViewById<QMUIFontFitTextView>(R.id.tvFullMoney).text = offer?.info
    }
}
