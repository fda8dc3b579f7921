/*
 * Shows the reply message for every code and, only when the code is 100, reloads the order in
 * ChatActivity to show its current state.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class CancelRedPacketCallback(private val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity) {
    override fun onSuccess(response: SimpleResponse) {
        ToastUtils.showToast(response.msg)
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
        }
    }
}
