/*
 * Shares the returned link to WeChat with the order's head image and the activity's share
 * listener. orderBean must already be loaded, or the !! throws.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.JsonCallbackNoBindContext
import com.ralrarel.utils.ShareUtils

class ShareChatWechatCallback(val activity: ChatActivity) : JsonCallbackNoBindContext<ResponseBean<String>>() {
    override fun onSuccess(response: ResponseBean<String>) {
        val url = response.data.toString()
        val headimg = activity.orderBean!!.headimg
        ShareUtils.shareWechat("我正在使用示例通，快来看看吧~",
            url, "示例通，点亮生活！", headimg, activity.platformActionListener)
    }
}
