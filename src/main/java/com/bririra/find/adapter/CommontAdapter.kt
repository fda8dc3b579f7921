/*
 * Binds each top-level comment together with its nested replies, which go into a NestFullListView
 * inside the row. Tapping a top-level comment or one of its replies opens a CommontDialog through
 * XPopup. On submit, the dialog's text goes to viewmodel.setComment together with the detail id,
 * the target user, the top-level comment id as parent and the replied comment's id.
 */
package com.bririra.find.adapter

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.ralrarel.view.nestfulllistview.NestFullListView
import com.ralrarel.view.nestfulllistview.NestFullViewAdapter
import com.ralrarel.view.nestfulllistview.NestFullViewHolder
import com.lxj.xpopup.XPopup
import com.bririra.find.R
import com.bririra.find.bean.CommentListBean
import com.bririra.find.dialog.CommontDialog
import com.bririra.find.viewmodel.FindDetails2Viewmodel

class CommontAdapter(var viewmodel: FindDetails2Viewmodel) :
    BaseAdapter<CommentListBean>(R.layout.f_item__comment_one) {

    init {
        // Tapping a top-level comment passes that comment's own id as parentId, so the reply is
        // filed under it.
        setOnItemClickListener { adapter, view, position ->
            showCommontDilog(getItem(position)!!,getItem(position)!!.id.toString())
        }
    }

    override fun convert(helper: IViewHolder, item: CommentListBean) {
        helper
            .setImageUser(R.id.ivImage,item.user_info.headimg)
            .setText(R.id.tvUser, item.user_info.name)
            .setText(R.id.tvTime, TimeUtils.millis2String(item.createtime*1000,"yyyy-MM-dd HH:mm"))
            .setText(R.id.tvContent, item.content)
            .setGone(R.id.line,!(helper.layoutPosition == (data.size - 1)))
        helper.getView<NestFullListView>(R.id.nestFull)
            .setAdapter(object :
                NestFullViewAdapter<CommentListBean>(R.layout.f_item__comment_two, item.comment_list) {
                override fun onBind(pos: Int, t: CommentListBean?, holder: NestFullViewHolder) {
                    if (t != null) {
                        holder.setImageUser(R.id.ivImage,t.user_info.headimg)
                            .setText(R.id.tvUser, t.user_info.name)
                            .setText(R.id.tvTime, TimeUtils.millis2String(t.createtime*1000,"yyyy-MM-dd HH:mm"))
                            .setText(R.id.tvContent, t.content)
                        holder.setText(R.id.tvUser,t.user_info?.name)
                    }
                }

            })
        helper.getView<NestFullListView>(R.id.nestFull).setOnItemClickListener(object : NestFullListView.OnItemClickListener{
            override fun onItemClick(parent: NestFullListView?, view: View?, position: Int) {
                // The position indexes into item.comment_list, and the parent is still the
                // top-level item's id, so a reply to a reply stays grouped under the top-level
                // comment.
                showCommontDilog(item.comment_list[position],item.id.toString())
            }

            override fun onLongItemClick(
                parent: NestFullListView?,
                view: View?,
                position: Int
            ) {
            }

        })

    }

    /**
     * parentId defaults to "0" when a caller does not give a top-level parent.
     */
    fun showCommontDilog(item: CommentListBean, parentId: String = "0") {
        val dialog = CommontDialog(mContext)
        dialog.setOnSubListener {
            // The replied comment's author and id identify the target, and the final 2 is passed
            // through unchanged.
            viewmodel.setComment(viewmodel.mDetails?.id.toString(), it, item.user_info?.id, item.user_info.user.toString(),
                parentId, item.id.toString(), 2)
            dialog.dismiss()
        }
        dialog.setEditTextHint("回复 ${item.user_info.name}")
        // The dialog is shown with the edit text focused and the soft keyboard opened at once.
        XPopup.Builder(mContext)
            .autoFocusEditText(true) //回复弹窗
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .toggle()
    }
}
