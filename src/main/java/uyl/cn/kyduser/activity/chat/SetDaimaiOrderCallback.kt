/*
 * Handles the order-placing response: code 100 makes the activity reload the order through
 * getOrderInfoByOrderId, and any other code only shows the server message.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class SetDaimaiOrderCallback(val activity: ChatActivity) : DialogCallback<SimpleResponse>(activity as BaseActivity) {
    override fun onSuccess(response: SimpleResponse) {
        if (response.code == 100) {
            //已经发单成功了，准备获取订单信息
            activity.getOrderInfoByOrderId()
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
