/*
 * After an upload, passes the returned list through ChatActivity.setImages and hands the resulting
 * string to the optional action. A null response or a non-100 code shows the message instead, and
 * a null action simply skips the callback.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.Interface.IActionWithParam

class UploadFilesCallback( val activity: ChatActivity,val action: IActionWithParam<String>?) :
DialogCallback<ResponseBean<List<String>>>(activity as BaseActivity){
    override fun onSuccess(response: ResponseBean<List<String>>?) {
        if (response != null && response.code == 100) {
            val finalResult: String = activity.setImages(response.data)
            if (action != null)
                action.callback(finalResult)
        } else {
            ToastUtils.showToast(response?.msg)
        }
    }
}
