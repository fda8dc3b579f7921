/*
 * Shows the reply message on every outcome and, only on code 100, reloads the order through
 * ChatActivity so the page shows its current state.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class CancelOrderBillCallback(private val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity) {
    override fun onSuccess(response: SimpleResponse) {
        ToastUtils.showToast(response.msg)
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
        }
    }
}
