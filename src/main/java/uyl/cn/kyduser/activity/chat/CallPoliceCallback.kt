/*
 * Reacts to the reply of a police-call request from ChatActivity: a code 100 reply of type 0, or
 * any other code, just shows the server message, while other types ask for confirmation before
 * dialing 110.
 */
package uyl.cn.kyduser.activity.chat

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.utils.ToastUtils
import com.bririra.order.bean.AResultBean

class CallPoliceCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<AResultBean>>(activity) {
    override fun onSuccess(response: ResponseBean<AResultBean>) {
        if (response.code == 100) {
            // The !! makes a code 100 reply without data throw instead of reaching the toast.
            if (response.data!!.type == 0) {
                ToastUtils.showToast(response.msg)
            } else {
                val dialog = IAlertDialog(activity, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
                dialog.setPositiveMsg("确定拨打110")
                dialog.setMessage("是否确认拨打110报警电话")
                dialog.setPositiveOnClickListener { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:110")))
                }
                dialog.show()
            }
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
