/*
 * After a voice file upload, uses the returned string and the recorded duration to create an order
 * whose form depends on the bottom sheet's order type.
 */
package uyl.cn.kyduser.activity

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.R
import uyl.cn.kyduser.view.MainBottomView

class VoiceFileCallback(
        private val activity: MainActivity,
        private val voiceDuration: Int
                       ) :
        DialogCallback<ResponseBean<String>>(activity) {
    override fun onSuccess(response: ResponseBean<String>) {
        if (response.code == 100) {
            // Order type 0 always creates an order with 1 as the first argument; type 3 does so
            // only when paotuiType is 1; other types do nothing.
            when (activity.findViewById<MainBottomView>(R.id.ll_bottom_sheet).orderType) {
                0 -> activity.createOrder(1, response.data, voiceDuration)
                3 -> if (activity.paotuiType == 1) activity.createOrder(response.data, voiceDuration)
            }
        } else {
            ToastUtils.showToast(response.msg)
        }
    }


}
