/*
 * Routes an order-submit response by code: 100 opens the order chat, 201 shows the account-ban
 * alert, 601 shows a forced dialog, and any other code toasts the server message.
 */
package uyl.cn.kyduser.activity

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import com.bririra.order.utils.OrderUtils
import uyl.cn.kyduser.bean.OrderSubmitBean

class CreateOrderBeanCallback(val activity: MainActivity ) : DialogCallback<ResponseBean<OrderSubmitBean>>(activity){
    override fun onSuccess(response: ResponseBean<OrderSubmitBean>) {
        if (response.code == 100 ) {
            // As in the other submit handlers, code 100 without data falls back to a generic
            // failure toast instead of navigating.
            if (response.data != null) {
                OrderUtils.jumpTochat(activity,response.data.order_id,"0")
            } else {
                ToastUtils.showToast("创建订单失败，请稍后重试!")
            }
        }else if(response.code == 201){
            //显示账号封禁信息
            activity.showBlackAlert(response.msg)
        }else if (response.code == 601) {
            activity.showForceDialog("下单失败",response.msg)
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
