/*
 * Clears the activity's dialogPay on dismiss, so that BackToAppScheduleTask may show the payment
 * prompt again.
 */
package uyl.cn.kyduser.activity.chat

import android.content.DialogInterface

class DismissListener(private val activity: ChatActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        activity.dialogPay = null
    }

}
