/*
 * On code 100 this opens the order chat for the returned order id, passing "0" as the extra
 * argument; any other code, or missing data, ends in a toast.
 */
package uyl.cn.kyduser.activity

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import com.bririra.order.utils.OrderUtils
import uyl.cn.kyduser.bean.OrderSubmitBean

class PickOrderCallback(val activity: MainActivity)  : DialogCallback<ResponseBean<OrderSubmitBean>>(activity) {
    override fun onSuccess(response: ResponseBean<OrderSubmitBean>) {
        if (response.code == 100 ) {

            // Missing data under code 100 shows the fixed failure text.
            if (response.data != null) {
                OrderUtils.jumpTochat(activity,response.data.order_id,"0")
            } else {
                ToastUtils.showToast("创建订单失败，请稍后重试!")
            }
        }else{
            ToastUtils.showToast(response.msg)
        }
    }
}
