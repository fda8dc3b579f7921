/*
 * Passes the server's payment string to sucessAlipay when the code is 100 and data is present. Any
 * other code shows the server's message.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class PayAliDeditCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<String>>(activity) {

    override fun onSuccess(response: ResponseBean<String>) {
        if (response.code == 100) {
            // Code 100 with null data is dropped with no toast and no payment step.
            if (response.data != null) {
                activity.sucessAlipay(response.data)
            }
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
