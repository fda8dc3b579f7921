package uyl.cn.kyduser.activity.chat

import android.view.View
import android.widget.TextView
import com.bradaria.hjcdriver.bean.CancelOrderBean
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import com.bririra.act.R

/**
 * Success hides the right action and reloads but leaves orderStat unchanged. Null data or is_pay
 * other than 0 goes to cancelOrderFail. Non-100 codes show nothing.
 */
class CheckOrderPushCallback2(private val activity: ChatActivity) : DialogCallback<ResponseBean<CancelOrderBean>>(activity) {
    override fun onSuccess(response: ResponseBean<CancelOrderBean>) {
        if (response.code == 100) {
            if (response.data != null && response.data.is_pay == 0) {
                ToastUtils.showLongToast(response.msg)
                activity.findViewById<TextView>(R.id.right_text).visibility = View.GONE
                activity.getOrderInfoByOrderId()
            } else {
                val msg = response.msg
                activity.cancelOrderFail(msg)
            }
        }
    }
}
