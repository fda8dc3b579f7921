/*
 * Parses the raw JSON twice: first as SimpleResponse to read code and msg, then, only when code is
 * 100, as WXPayResultBean, whose data goes to ChatActivity.startWXPay. Any other code shows msg as
 * a toast.
 */
package uyl.cn.kyduser.activity.chat

import com.google.gson.Gson
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.bean.WXPayResultBean

class PayWXDeditCallback(val activity: ChatActivity) : StringCallbackDialog(activity as BaseActivity) {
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
