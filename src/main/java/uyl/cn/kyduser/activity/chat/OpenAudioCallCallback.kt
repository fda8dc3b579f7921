/*
 * Handles the check for whether a voice call is allowed. The server's voice_status chooses one of
 * three outcomes: a notice that call minutes are used up, starting a call, or a data-error notice.
 */
package uyl.cn.kyduser.activity.chat

import android.Manifest
import com.hjq.permissions.XXPermissions
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.App

class OpenAudioCallCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<HashMap<String, Int>>>(activity) {

    override fun onSuccess(response: ResponseBean<HashMap<String, Int>>) {
        // The fetching flag is cleared before any branch runs, so every response ends the fetching
        // state.
        activity.mAdapter!!.setUpFetching(false)
        if (response.code == 100) {
            // A missing key, or any value other than 0, 1 or 2, matches no branch, so nothing is
            // shown.
            when (response.data["voice_status"]) {
                0 -> {
                    IAlertDialog.showDialogSingle(activity, "提示", "因本地通话时长已使用完毕，该功能暂不可使用，有疑问可联系当地客服！", "知道啦", null)
                }
                1 -> {
                    // A call starts only when no call is cached and the microphone permission is
                    // already granted. Otherwise this branch does nothing and shows nothing.
                    // cleanClientId runs first with the order id as a string, and its completion
                    // block connects the call.
                    if (App.getInstance().getCallCache() == null) {
                        if (XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
                            activity.cleanClientId(activity.orderBean?.id.toString()) {
                                connectCall(activity)
                            }
                        }
                    }
                }
                2 -> {
                    IAlertDialog.showDialogSingle(activity, "提示", "数据异常，请联系客服", "知道啦", null)
                }
            }
        } else {
            ToastUtils.showToast(response.msg)
        }
    }

    private fun connectCall(activity: ChatActivity) {
        activity.callConnect()
    }
}
