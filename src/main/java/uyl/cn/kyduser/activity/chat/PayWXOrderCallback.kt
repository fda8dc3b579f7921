/*
 * Reads code and msg through SimpleResponse. Only on code 100 does it parse the same string again
 * as WXPayResultBean and start payment through the activity's startWXPay. Otherwise it shows the
 * server message.
 */
package uyl.cn.kyduser.activity.chat

import com.google.gson.Gson
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.bean.WXPayResultBean

class PayWXOrderCallback(val activity: ChatActivity) : StringCallbackDialog(activity as BaseActivity) {
    override fun onSuccess(response: String?) {
        val responseBean = Gson().fromJson(response, SimpleResponse::class.java)
        if (responseBean.code == 100) {
            val wxPayResultBean = Gson().fromJson(response, WXPayResultBean::class.java)
            activity.startWXPay(wxPayResultBean.data)
        } else {
            ToastUtils.showToast(responseBean.msg)
        }
    }
}
