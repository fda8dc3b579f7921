/*
 * On code 100 opens RedPacketDetialActivity with the reply's data under the extra key red_packet;
 * other codes show the server message and open nothing.
 */
package uyl.cn.kyduser.activity.chat

import android.content.Intent
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.activity.RedPacketDetialActivity
import uyl.cn.kyduser.bean.RedPacketDetailsBean

class GetActiveRedPacketCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<RedPacketDetailsBean>>(activity) {
    override fun onSuccess(response: ResponseBean<RedPacketDetailsBean>) {
        if (response.code == 100) {
            // The receiving screen has to read the extra under this same red_packet key.
            activity.startActivity(Intent(activity, RedPacketDetialActivity::class.java).putExtra("red_packet", response.data))
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
