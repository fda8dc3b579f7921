/*
 * Shows the reply message whatever the code; on code 100 it reloads both the order details and the
 * chat history in ChatActivity, in that order.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class ConfirmRakeFeeCallback(private val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity) {
    override fun onSuccess(response: SimpleResponse) {
        ToastUtils.showToast(response.msg)
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
            activity.getOrderTalkHistory()
        }
    }
}
