/*
 * Parses the submit response and shows its message on every success callback. Only when code is
 * 100 does it also reload the order through the activity's getOrderInfoByOrderId.
 */
package uyl.cn.kyduser.activity.chat

import com.google.gson.Gson
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.utils.ToastUtils

class SubmitTouSuCallback(val activity: ChatActivity) : StringCallbackDialog(activity as BaseActivity) {
    override fun onSuccess(response: String) {
        val simpleResponse = Gson().fromJson(response, SimpleResponse::class.java)
        ToastUtils.showToast(simpleResponse.msg)
        if (simpleResponse.code == 100) {
            activity.getOrderInfoByOrderId()
        }
    }
}
