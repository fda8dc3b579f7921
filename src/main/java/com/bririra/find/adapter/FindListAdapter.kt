/*
 * Binds one card of a staggered-grid feed. The cover image is sized to half the screen width, and
 * its height follows the cover's aspect ratio. The card shows the like count and like state, a
 * video badge and a delete area, and chooses the source label and icon by category_id. Taps on the
 * delete and like views are registered as child clicks, so whoever uses the adapter handles them.
 */
package com.bririra.find.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.adapter.PageAdapter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.bririra.find.R
import com.bririra.find.bean.FindListItemBean

class FindListAdapter(layout:Int):PageAdapter<FindListItemBean>(layout) {
    /**
     * Column width in pixels: half the screen minus 8dp, so on a 1080px screen at density 3 it is
     * 540 - 24 = 516.
     */
    var itemWith= ScreenUtils.getScreenWidth()/2- SizeUtils.dp2px(8f)

    override fun convert(helper: IViewHolder, item: FindListItemBean?) {
        helper
            .addOnClickListener(R.id.iv_del)
            .addOnClickListener(R.id.layoutDelete)
            .addOnClickListener(R.id.ivIsZAN)
            .setGone(R.id.layoutDelete,item!!.isShowDelte())
        val layoutPa= helper.itemView.layoutParams
        // Clearing the start and end margins keeps each card at exactly itemWith inside its
        // column.
        if(layoutPa is StaggeredGridLayoutManager.LayoutParams){
            layoutPa.setMarginStart(0)
            layoutPa.setMarginEnd(0)
        }
        val iv=helper.getView<QMUIRadiusImageView2>(R.id.image)
        val ivUser=helper.getView<QMUIRadiusImageView2>(R.id.ivUser)
        // With no cover, the image is made square.
        if(item.cover_image==null) {
            val ivLp = iv.layoutParams
            ivLp.height = itemWith * 640 / 640
            iv.layoutParams = ivLp
        }
        item.cover_image?.let {

            // A width or height of zero or less is replaced with 640, so the division below cannot
            // fail. If both are missing, the image comes out square.
            if(it.with<=0){
                it.with=640/1
            }
            if(it.height<=0){
                it.height=640/1
            }
            val ivLp = iv.layoutParams
            // Integer arithmetic, for example 516 * 960 / 640 = 774 for a 640x960 cover.
            ivLp.height = itemWith * it.height / it.with
            iv.layoutParams = ivLp
        }

        helper
            .setText(R.id.tvName,item.name)
            .setText(R.id.tvUser,item.user_info.name)
            .setText(R.id.tvLikeNum,"${item.like_num}")
            .setTextColor(R.id.tvLikeNum,Color.parseColor(if(item.u_is_like==0)"#333333" else "#89b929"))
            .setImageResource(R.id.ivIsZAN,if(item.u_is_like==1)R.mipmap.find_ic_greengood else R.mipmap.find_ic_graygood)
            .setGone(R.id.ivVideo, item.circle_type == 2)
        // Category 2 shows a news icon and a government or life label chosen by classX, category 3
        // shows a scenic-spot label, and any other category shows the poster's circular avatar.
        if (item.category_id == 2) {
            ivUser.setCircle(false)
            ivUser.setImageResource(R.mipmap.list_ic_news)
            helper.setText(R.id.tvUser, if (item.classX == 1) "头条-政务" else "头条-生活")
        }else  if (item.category_id == 3) {
            ivUser.setCircle(false)
            ivUser.setImageResource(R.mipmap.list_ic_scenicspot)
            helper.setText(R.id.tvUser, "景点")
        }else{
            ivUser.setCircle(true)
            helper.setImageUser(R.id.ivUser,item.user_info.headUrl)
        }

        // The placeholder stays shown when urlX is null because cover_image is absent.
        Glide.with((iv as View)).load(item.cover_image?.urlX)
            .placeholder(R.mipmap.ic_defalut_aut)
            .into(iv as ImageView)

    }
}
