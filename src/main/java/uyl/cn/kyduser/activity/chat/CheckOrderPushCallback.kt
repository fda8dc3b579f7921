/*
 * On code 100 resets pnum on the OrderDetails passed in, changing that object in place; otherwise
 * shows the server message and leaves pnum untouched.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import com.bririra.order.bean.OrderDetails

class CheckOrderPushCallback(activity: ChatActivity, private val orderBean: OrderDetails) : DialogCallback<ResponseBean<String>>(activity) {
    override fun onSuccess(response: ResponseBean<String>) {
        if (response.code == 100) {
            orderBean.pnum = 0
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
