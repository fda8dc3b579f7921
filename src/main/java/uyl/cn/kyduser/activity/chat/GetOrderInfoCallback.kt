/*
 * Handles the order-detail response. The body is parsed twice: first for its code, then as the
 * full order bean. On code 100 it replaces activity.orderBean, refreshes the title, header, status
 * widgets and progress, then chains the next load. On any other code it shows a toast and closes
 * the chat.
 */
package uyl.cn.kyduser.activity.chat

import com.google.gson.Gson
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.bean.OrderDetailResultBean

class GetOrderInfoCallback(private val activity: ChatActivity) : StringCallbackDialog(activity) {

    override fun onSuccess(response: String) {
        val simpleResponse = Gson().fromJson(response, SimpleResponse::class.java)
        if (simpleResponse.code == 100) {
            val data = Gson().fromJson(response, OrderDetailResultBean::class.java)
            // This check reads the old orderBean before it is overwritten below. A type-1 order
            // moving from status 1 to 3 closes restarDialog. It opens the location prompt only if
            // the old order is also type 1.
            if (data.data.type == 1 && activity.orderBean?.status == 1 && data.data.status == 3) {
                activity.restarDialog?.dismiss()
                if (activity.orderBean?.type == 1) {
                    activity.openOrderPosition("司机接单成功，赶快给司机发个定位吧！")
                }
            }
            activity.orderBean = data.data

            activity.initChatTitle()
            activity.initChatHeader()
            activity.setStutusWidget()
            activity.checkOrderPush(data.data)
            activity.updateOrderProcess(data.data)

            // Orders at status 10 or above fetch the rating list only while ratingList is null.
            // GetOrderRatingListCallback then loads the talk history itself.
            if (activity.orderBean!!.status >= 10 && activity.ratingList == null) {
                activity.getOrderRatingList()
            } else {
                activity.getOrderTalkHistory()
            }

        } else {
            ToastUtils.showLongToast("获取订单失败")
            activity.finish()
        }
    }

}
