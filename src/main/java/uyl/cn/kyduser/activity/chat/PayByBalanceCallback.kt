/*
 * Handles a balance payment. The server's message is shown for any code. On code 100 the order is
 * reloaded and a PaySuccessEvent is posted on the default EventBus for its subscribers.
 */
package uyl.cn.kyduser.activity.chat

import com.google.gson.Gson
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.utils.ToastUtils
import com.bririra.pay_module.entity.PaySuccessEvent
import org.greenrobot.eventbus.EventBus

class PayByBalanceCallback(private val activity: ChatActivity) : StringCallbackDialog(activity) {

    override fun onSuccess(response: String?) {
        // Only code and msg are read, so the raw string is parsed into SimpleResponse alone.
        val simpleResponse = Gson().fromJson(response, SimpleResponse::class.java)
        ToastUtils.showToast(simpleResponse.msg)
        if (simpleResponse.code == 100) {
            activity.getOrderInfoByOrderId()
            EventBus.getDefault().post(PaySuccessEvent())
        }
    }

}
