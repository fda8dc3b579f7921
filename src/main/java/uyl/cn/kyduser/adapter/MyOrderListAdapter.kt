/*
 * Binds rows of the user's order list. convert first fills the address and timeout views according
 * to type, then sets the avatar and a type label. Finally it maps status to text through a table
 * chosen by type: one table for type 3, one for type 4, and a shared one for every other type. A
 * status with no entry in its table leaves the status text empty.
 */
package uyl.cn.kyduser.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.MyOrderResultBean
import uyl.cn.kyduser.utils.DateUtil

/**
 * 我的订单列表
 */
class MyOrderListAdapter:
    BaseQuickAdapter<MyOrderResultBean, BaseViewHolder>(R.layout.item_myorder){
    override fun convert(helper: BaseViewHolder, item: MyOrderResultBean?) {
        // item is asserted non-null here, so a null item throws before any view is set.
        helper.setText(R.id.tvTime, item!!.receive_time)
        if(4 == item.type){
            //帮我办
            if(1 == item.errand_type){
                helper.setVisible(R.id.place_address, true);
                if(TextUtils.isEmpty(item.assign_address)){
                    helper.setText(R.id.place_address, "就近购买")
                }else{
                    helper.setText(R.id.place_address, item.assign_address)
                }
            }else{
                //取送件
                if(TextUtils.isEmpty(item.assign_address)){
                    helper.setGone(R.id.place_address, false)
                }else{
                    helper.setVisible(R.id.place_address, true)
                    helper.setText(R.id.place_address, item.assign_address)
                }
            }
            // time_out is in seconds. The note reads "共超时" once status reaches 10 and "已超时" before
            // that, so status 10 with time_out 90 shows the total form.
            if(item.time_out > 0){
                helper.setGone(R.id.tvTimeOut, true)
                if(item.status >= 10){
                    helper.setText(R.id.tvTimeOut, java.lang.String.format("(共超时 %s)", DateUtil.getSecondToHHmmss(item.time_out)))
                }else{
                    helper.setText(R.id.tvTimeOut, java.lang.String.format("(已超时 %s)", DateUtil.getSecondToHHmmss(item.time_out)))
                }
            }else{
                helper.setGone(R.id.tvTimeOut, false)
            }
        }else{
            // In BaseViewHolder, setGone(id, false) means GONE and setVisible(id, false) means
            // INVISIBLE. Orders other than type 4 always hide the timeout note and show
            // place_address.
            helper.setGone(R.id.tvTimeOut, false)
            helper.setVisible(R.id.place_address, true)
            helper.setText(R.id.place_address, item.place_address)
        }

        // isNullOrEmpty covers both null and "", so rows without a destination collapse the field.
        if(!item.target_address.isNullOrEmpty()){
            helper.setText(R.id.target_address, item.target_address)
            helper.getView<View>(R.id.target_address).visibility = View.VISIBLE
        } else{
            helper.getView<View>(R.id.target_address).visibility = View.GONE
        }

        val options = RequestOptions()
        options.placeholder(R.drawable.ic_default_head)
        Glide.with(mContext).load(item.headimg).apply(options).into(helper.getView<ImageView>(R.id.tv_ask))

        // A type outside 1 to 5 sets no label, so a recycled row keeps its previous one.
        when (item.type) {
            1 -> {
                helper.setText(R.id.order_type_name, "巡游出租")
            }
            2 -> {
                helper.setText(R.id.order_type_name, "代个驾")
            }
            3 -> {
                helper.setText(R.id.order_type_name, "拼个车")
            }
            4 -> {
                if(item.errand_type == 1){
                    helper.setText(R.id.order_type_name, "帮我买")
                }else{
                    helper.setText(R.id.order_type_name, "取送件")
                }
            }
            5 -> {
                helper.setText(R.id.order_type_name, "商超")
            }
        }

        helper.setText(R.id.tvOrderId, item.order_id)

        //拼车订单状态
        var ststrue = ""
        // For a type 3 order with status 10 this yields "已完成". The later else-if excludes type 3,
        // so this result is kept.
        if (item.type == 3) {
            when (item.status) {
                1 -> ststrue = "未抢单"
                2 -> ststrue = "已取消"
                3 -> ststrue = "已接单"
                4 -> ststrue = "等待司机接驾"
                5 -> ststrue = "已上车"
                9 -> ststrue = "待支付"
                10 -> ststrue = "已完成"
                11 -> ststrue = "已退款"
            }
        }
        // 帮我办订单状态
        if (4 == item.type) {
            when (item.status) {
                1 -> ststrue = "未抢单"
                2 -> ststrue = "已取消"
                // Statuses 3 through 9 of type 4 all collapse into one in-progress label.
                3, 4, 5, 6, 7, 8, 9 ->
                    ststrue = "进行中"
                10 -> ststrue = "已完成"
                11 -> ststrue = "已退款"
            }
        } else if (item.type != 3) {
            when (item.status) {
                1 -> ststrue = "未抢单"
                2 -> ststrue = "已取消"
                3 -> ststrue = "已接单"
                4 -> ststrue = "到达地点"
                5 -> ststrue = "已上车"
                6 -> ststrue = "到达商店地点"
                7 -> ststrue = "已取到货"
                8 -> ststrue = "配送中"
                9 -> ststrue = "待支付"
                10 -> {
                    // In the shared table, payment 0 marks a finished order as paid offline.
                    ststrue = if(item.payment == 0){
                        "已线下支付"
                    }else{
                        "已完成"
                    }
                }
                11 -> ststrue = "已退款"
            }
        }
        setOrderText(helper,ststrue)
    }

    private fun setOrderText(helper: BaseViewHolder, text:String){
        helper.setText(R.id.tv_order_status, text)
    }
}
