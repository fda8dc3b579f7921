/*
 * Hands the returned order payment string to sucessAlipay on code 100. Other codes only show the
 * server's message.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class PayAliOrderCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<String>>(activity) {

    override fun onSuccess(response: ResponseBean<String>) {
        if (response.code == 100) {
            // sucessAlipay is not called on null data, and the user sees no feedback in that case.
            if (response.data != null) {
                activity.sucessAlipay(response.data)
            }
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
