/*
 * On code 100 silently reloads the order in ChatActivity; any other code only shows the server
 * message and leaves the screen unchanged.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class CancelTargetAddressCallback(private val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity) {
    override fun onSuccess(response: SimpleResponse) {
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
