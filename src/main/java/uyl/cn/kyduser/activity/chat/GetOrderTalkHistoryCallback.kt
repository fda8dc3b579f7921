/*
 * Sends the talk history to the chat list on code 100, and otherwise shows the server's message.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.bean.content.TalkHistoryBean

class GetOrderTalkHistoryCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<ArrayList<TalkHistoryBean>>>(activity) {
    override fun onSuccess(response: ResponseBean<ArrayList<TalkHistoryBean>>) {
        // The adapter's fetching flag is cleared before the code is checked, so success and
        // failure both end the fetching state.
        activity.mAdapter!!.setUpFetching(false)
        if (response.code == 100) {
            activity.setHistoryListData(response.data)
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
