/*
 * Picks the RecyclerView item type for each chat message. A message counts as sent when its
 * fromUUID matches the logged-in user's uuid. Each listed message type then maps to the send or
 * receive variant of a ChatAdapter constant. Any other type falls through, and its raw msgType
 * becomes the item type.
 */
package uyl.cn.kyduser.activity.chat

import android.text.TextUtils
import chat.activity.LMMessage
import chat.activity.MsgType
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils

class ChatAdapterMultiTypeDelegate : MultiTypeDelegate<LMMessage>() {

    override fun getItemType(entity: LMMessage): Int {
        // TextUtils.equals treats two nulls as equal, so a null fromUUID counts as sent if the
        // stored uuid is also null.
        val isSend = TextUtils.equals(entity.fromUUID, UserUtils.getUserInfo(UserInfoResultBean::class.java).uuid)
        return when (entity.msgType) {
            20 -> if (isSend) ChatAdapter.TYPE_SEND_TEXT else ChatAdapter.TYPE_RECEIVE_TEXT
            MsgType.IMAGE -> if (isSend) ChatAdapter.TYPE_SEND_IMAGE else ChatAdapter.TYPE_RECEIVE_IMAGE
            MsgType.VIDEO -> if (isSend) ChatAdapter.TYPE_SEND_VIDEO else ChatAdapter.TYPE_RECEIVE_VIDEO
            MsgType.FILE -> if (isSend) ChatAdapter.TYPE_SEND_FILE else ChatAdapter.TYPE_RECEIVE_FILE
            21 -> if (isSend) ChatAdapter.TYPE_SEND_AUDIO else ChatAdapter.TYPE_RECEIVE_AUDIO
            26 -> if (isSend) ChatAdapter.TYPE_SEND_POSTION else ChatAdapter.TYPE_RECEIVE_POSTION
            // For these two types, the sent side maps to the _IGNORE and _CANCEL constants rather
            // than to a plain send type.
            MsgType.CZC_TARGETADDRESS -> if (isSend) ChatAdapter.TYPE_SEND_CZC_TARGET_IGNORE else ChatAdapter.TYPE_RECEIVE_CZC_TARGET
            MsgType.ORDER_PRICE_FROM_DRIVER -> if (isSend) ChatAdapter.TYPE_SEND_CZC_PRICE_CANCEL else ChatAdapter.TYPE_RECEIVE_CZC_PRICE
            60 -> if (isSend) ChatAdapter.TYPE_SEND_CALL_PHONE else ChatAdapter.TYPE_RECEIVE_CALL_PHONE
            else -> entity.msgType
        }
    }
}
