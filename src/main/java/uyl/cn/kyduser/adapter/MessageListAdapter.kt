/*
 * Binds message rows with a title, time, brief text, an unread dot and an icon chosen by message
 * type.
 */
package uyl.cn.kyduser.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.MessageBean

class MessageListAdapter:
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message_detail){
    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        helper.setText(R.id.tvItemMsgTitle,item.name)
        helper.setText(R.id.tvItemMsgTime,item.create_time)
        helper.setText(R.id.tvItemMsgBrief,item.title)
        // The dot is hidden only when is_read is exactly 1, and any other value shows it.
        helper.getView<View>(R.id.v_isread).visibility= if(item.is_read==1)View.GONE else View.VISIBLE

        // type is compared as a string. Values other than "1" to "5" set no icon, so the image
        // view keeps whatever it last showed.
        when(item.type){

            "1"-> helper.setImageResource(R.id.ivItemMsg,R.drawable.news_ic_system)
            "2"-> helper.setImageResource(R.id.ivItemMsg,R.drawable.news_ic_money)
            "3"-> helper.setImageResource(R.id.ivItemMsg,R.drawable.news_ic_coupon)
            "4"-> helper.setImageResource(R.id.ivItemMsg,R.drawable.news_ic_unpaid)
            "5"-> helper.setImageResource(R.id.ivItemMsg,R.drawable.news_ic_omplaint)

        }


    }


}
