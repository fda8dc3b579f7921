/*
 * Share-result listener for the ShareSDK platform. Each of the three outcomes logs a line and
 * shows a matching toast, and the error case also logs the throwable's message and the code i.
 */
package uyl.cn.kyduser.activity.chat

import android.util.Log
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.ralrarel.utils.ToastUtils
import java.util.HashMap

class ChatPlatformActionListener : PlatformActionListener {
    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
        Log.e("bangzhu", "分享成功")
        ToastUtils.showToast("分享成功")
    }

    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
        Log.e("bangzhu", "分享失败" + throwable.message + "   i = " + i)
        ToastUtils.showToast("分享失败")
    }

    override fun onCancel(platform: Platform, i: Int) {
        Log.e("bangzhu", "分享取消")
        ToastUtils.showToast("分享取消")
    }
}
