/*
 * Handles a string response. Code 100 reloads the order details so the screen shows the change;
 * any other code shows the server's message.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class OnClickCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<String>>(activity) {

    override fun onSuccess(response: ResponseBean<String>) {
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
