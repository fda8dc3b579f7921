/*
 * Runs the optional follow-up action only after a code 100 reply; a null action makes success a
 * no-op, and other codes show the server message instead.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.Interface.IAction

class CleanClientIdCallback(activity: ChatActivity, private val action: IAction?) : DialogCallback<ResponseBean<String>>(activity) {
    override fun onSuccess(response: ResponseBean<String>) {
        if (response.code == 100) {
            action?.onNext()
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
