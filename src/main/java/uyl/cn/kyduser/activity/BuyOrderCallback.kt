/*
 * Turns an order-submit response into navigation: code 100 opens the order chat for the returned
 * order id, and any other code only toasts the server's message.
 */
package uyl.cn.kyduser.activity

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import com.bririra.order.utils.OrderUtils
import uyl.cn.kyduser.bean.OrderSubmitBean

class BuyOrderCallback(val activity: MainActivity)  : DialogCallback<ResponseBean<OrderSubmitBean>>(activity) {
    override fun onSuccess(response: ResponseBean<OrderSubmitBean>) {
        if (response.code == 100 ) {

            // Code 100 without a data payload is still treated as a failed order and shows a fixed
            // failure toast.
            if (response.data != null) {
                OrderUtils.jumpTochat(activity,response.data.order_id)
            } else {
                ToastUtils.showToast("创建订单失败，请稍后重试!")
            }
        }else{
            ToastUtils.showToast(response.msg)
        }
    }
}
