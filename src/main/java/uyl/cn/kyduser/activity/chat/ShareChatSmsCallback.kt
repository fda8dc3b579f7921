/*
 * Takes the string in response.data, embeds it in a fixed invitation text, and passes that text to
 * ChatActivity.sendSMS.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.JsonCallbackNoBindContext

class ShareChatSmsCallback(val activity: ChatActivity) : JsonCallbackNoBindContext<ResponseBean<String>>() {
    override fun onSuccess(response: ResponseBean<String>) {
        val text = response.data
        activity.sendSMS("【示例通】哈喽！我正在使用咱地区现在都用的示例通App，这是我的行程对话（$text）\n")
    }
}
