/*
 * Applies a cancel-order reply to ChatActivity; every code reloads the order, but only code 100
 * uses a long toast, hides the right_text action and sets orderStat.
 */
package uyl.cn.kyduser.activity.chat

import android.view.View
import android.widget.TextView
import com.bradaria.hjcdriver.bean.CancelOrderBean
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.R

class CancelOrderCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<CancelOrderBean>>(activity) {
    override fun onSuccess(response: ResponseBean<CancelOrderBean>) {
        if (response.code == 100) {
            ToastUtils.showLongToast(response.msg)
            activity.findViewById<TextView>(R.id.right_text).visibility = View.GONE
            activity.getOrderInfoByOrderId()
            // orderStat becomes the cancelled label only here; a failed reply leaves it as it was.
            activity.orderStat = "已取消"
        } else {
            ToastUtils.showToast(response.msg)
            activity.getOrderInfoByOrderId()
        }
    }
}
