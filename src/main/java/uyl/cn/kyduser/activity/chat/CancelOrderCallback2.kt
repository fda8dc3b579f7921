package uyl.cn.kyduser.activity.chat

import android.view.View
import android.widget.TextView
import com.bradaria.hjcdriver.bean.CancelOrderBean
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.R

/**
 * A cancel counts as done only with code 100, non-null data and is_pay of 0. Otherwise the
 * message goes to cancelOrderFail. Non-100 codes show nothing.
 */
class CancelOrderCallback2(private val activity: ChatActivity) : DialogCallback<ResponseBean<CancelOrderBean>>(activity) {
    override fun onSuccess(response: ResponseBean<CancelOrderBean>) {
        if (response.code == 100) {
            if (response.data != null && response.data.is_pay == 0) {
                ToastUtils.showLongToast(response.msg)
                activity.findViewById<TextView>(R.id.right_text).visibility = View.GONE
                activity.getOrderInfoByOrderId()
                activity.orderStat = "已取消"
            } else {
                val msg = response.msg
                activity.cancelOrderFail(msg)
            }
        }
    }
}
