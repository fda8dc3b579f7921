/*
 * Reloads the order in ChatActivity when the reply code is 100, with no toast; for any other code
 * only the server message is shown.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class CommitTargetAddressCallback(private val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity) {
    override fun onSuccess(response: SimpleResponse) {
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
