/*
 * Always shows the server message first; a code 100 reply then also reloads the order so
 * ChatActivity shows its current state.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class ConfirmOrderBillCallback(private val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity) {
    override fun onSuccess(response: SimpleResponse) {
        ToastUtils.showToast(response.msg)
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
        }
    }
}
