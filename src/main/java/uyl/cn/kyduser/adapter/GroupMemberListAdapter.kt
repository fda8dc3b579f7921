/*
 * Shows each group member's avatar, with a mask view over it when myTalkStatus is 1.
 */
package uyl.cn.kyduser.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralrarel.base.BaseActivity
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.OrderGroupUser

class GroupMemberListAdapter:
    BaseQuickAdapter<OrderGroupUser, BaseViewHolder>(R.layout.item_chat_group_member){
    override fun convert(helper: BaseViewHolder, item: OrderGroupUser?) {
        // The cast requires the adapter to be hosted in a BaseActivity, and any other context
        // throws ClassCastException.
        val bg = mContext as BaseActivity
        item?.apply {
            bg.displayImage(
                headimg,
                R.drawable.icon_talk_head_defalut,
                helper.getView<ImageView>(R.id.user_head)
            )
            if(item?.myTalkStatus == 1){
                helper.getView<ImageView>(R.id.user_head_mask).visibility = View.VISIBLE
            }else{
                // INVISIBLE keeps the mask's space in the layout, and a null item leaves the row's
                // views untouched.
                helper.getView<ImageView>(R.id.user_head_mask).visibility = View.INVISIBLE
            }
        }

    }
}
