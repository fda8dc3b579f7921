/*
 * Timer task that asks on the chat activity whether the order was paid, using a dialog that the
 * user cannot cancel, held in activity.dialogPay.
 */
package uyl.cn.kyduser.activity.chat

import android.os.Looper
import android.view.Gravity
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.dialog.IAlertDialog.LayoutStyle
import java.util.TimerTask

class BackToAppScheduleTask(private val activity: ChatActivity) : TimerTask() {

    override fun run() {
        // Timer threads have no Looper, so the dialog is built on the main thread.
        activity.runOnUiThread {

        // The dialogPay == null check stops repeated runs from stacking dialogs, and
        // DismissListener clears the field so the prompt can show again. The other checks skip a
        // destroyed activity, an order with no payment pending, and a visible bonus view.
        if (!activity.isDestroyed && activity.isPayOrder && !activity.showBonus && activity.dialogPay == null) {
            //未支付弹窗
            activity.dialogPay = IAlertDialog(activity, LayoutStyle.DEFAULT, Gravity.CENTER)
            activity.dialogPay!!.setTitle("提示").setMessage("确认订单支付完成？")
                    .setPositiveMsg("已支付").setNegativeMsg("未支付")
                    .setPositiveOnClickListener(ConfirmPayClickListener(activity))
                    .setNegativeOnClickListener(NegativeClickListener)
                    .show()
            // Back presses and outside taps cannot close the prompt, so the user must choose a
            // button.
            activity.dialogPay!!.setCancelable(false)
            activity.dialogPay!!.setOnDismissListener(DismissListener(activity))
        }

        }
    }

}
