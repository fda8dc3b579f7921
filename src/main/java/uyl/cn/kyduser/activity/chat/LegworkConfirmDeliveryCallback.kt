/*
 * After delivery is confirmed, reloads the order and shows the server's message, whatever the
 * response code.
 */
package uyl.cn.kyduser.activity.chat

import android.text.TextUtils
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils

class LegworkConfirmDeliveryCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<String>>(activity) {

    override fun onSuccess(response: ResponseBean<String>) {
        activity.getOrderInfoByOrderId()
        ToastUtils.showToast(response.msg)
        if (TextUtils.isEmpty(activity.orderBean!!.zprice) || activity.orderBean!!.zprice.toDouble() <= 0) {
            activity.checkLottery("")
        }
    }
}
