/*
 * A stateless singleton for the "not paid" button of the payment prompt; its onClick is empty.
 */
package uyl.cn.kyduser.activity.chat

import android.content.DialogInterface

object NegativeClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

    }
}
