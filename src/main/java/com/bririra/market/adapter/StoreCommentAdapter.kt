/*
 * Binds store review rows in a paged list. Each row shows the reviewer's avatar, name, numeric
 * rating, text and optional reply, then builds one star icon per rating point, a nested image list
 * and a tag grid. convert fills the row and calls setChildRv and setTags, and each of those
 * attaches a fresh adapter to its child view on every bind.
 */
package com.bririra.market.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.adapter.PageAdapter
import com.ralrarel.view.nestfulllistview.NestFullGridView
import com.ralrarel.view.nestfulllistview.NestFullViewAdapter
import com.ralrarel.view.nestfulllistview.NestFullViewHolder
import com.bririra.market.R
import com.bririra.market.bean.StoreCommentBean

/**
 * 商家评价
 */
class StoreCommentAdapter : PageAdapter<StoreCommentBean>(R.layout.m_item_store_commont) {
    /**
     * Star icon side in pixels: 10dp converted once per adapter, and used as both the width and
     * the height of each star.
     */
    var startSize = SizeUtils.dp2px(10f)
    override fun convert(helper: IViewHolder, item: StoreCommentBean) {
        var layoutStar = helper.getView<LinearLayout>(R.id.layoutStar)
        // Rows are recycled, so stars left from the previous item are cleared before new ones are
        // added.
        layoutStar.removeAllViews()
        // The flag passed for the reply section is true only when the reply text is non-null and
        // non-empty.
        helper.setImageUser(R.id.ivUser, item.u_headimg).setText(R.id.tvName, item.u_name)
            .setText(R.id.tvStar, item.star)
            .setText(R.id.tvContent, item.comment)
            .setGone(R.id.layoutReply, !item.comment_reply?.comment.isNullOrEmpty())
            .setText(R.id.tvReply, item.comment_reply?.comment)
        // star must parse as an integer. A rating of "4" adds four icons, and zero or a negative
        // value adds none.
        var star = item.star.toInt()
        for (i in 0 until star) {
            var starView = ImageView(mContext)
            var layoutParams = LinearLayout.LayoutParams(startSize, startSize)
            layoutParams.setMargins(0, 0, SizeUtils.dp2px(5f), 0)
            starView.setImageResource(R.mipmap.shop_ic_star)
            starView.layoutParams = layoutParams
            layoutStar.addView(starView)
        }
        //内部子View
        var childRv = helper.getView<RecyclerView>(R.id.recyclerView)
        // A new adapter is bound on every convert call, replacing whatever the recycled row's
        // nested list held.
        setChildRv(childRv, item.images)
        // 标签列表
        var tagLayout = helper.getView<NestFullGridView>(R.id.tagLayout)
        setTags(tagLayout, item.tab)
    }

    fun setTags(nestFullGridView: NestFullGridView, tab: List<String>?) {
        nestFullGridView.setAdapter(object : NestFullViewAdapter<String>(
            R.layout.m_item_tag_comment, tab
        ) {
            override fun onBind(pos: Int, t: String?, holder: NestFullViewHolder) {
                holder.setText(R.id.btTag, t)
            }

        })
    }

    fun setChildRv(recyclerView: RecyclerView, images: List<String>?) {
        val adapter = object : BaseAdapter<String>(R.layout.m_item_child_comment) {
            override fun convert(helper: IViewHolder, item: String?) {
                helper.setImage(R.id.ivImage, item)
            }
        }
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(images)
    }
}
