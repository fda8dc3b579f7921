/*
 * A code 100 reply triggers a silent order reload through ChatActivity; for every other code the
 * user sees the server message and nothing is reloaded.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class CarpoolSetOrderInfoCallback(private val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity) {
    override fun onSuccess(response: SimpleResponse) {
        if (response.code == 100) {
            activity.getOrderInfoByOrderId()
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
