/*
 * Handles the "paid" button of the payment prompt by starting the lottery check with the flag "1".
 */
package uyl.cn.kyduser.activity.chat

import android.content.DialogInterface

class ConfirmPayClickListener(private val activity: ChatActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.checkLottery("1")
    }
}
