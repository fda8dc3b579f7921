/*
 * Parses the raw JSON lottery reply twice, first as SimpleResponse for code and message, then as
 * LotteryListBean for its entries, and opens ChatActivity's lottery dialog when there are entries.
 * With a non-empty zt the dialog opens only while activity.showBonus is false, which it then sets
 * to true; with an empty zt it opens every time.
 */
package uyl.cn.kyduser.activity.chat

import com.google.gson.Gson
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.App
import uyl.cn.kyduser.bean.LotteryListBean
import uyl.cn.kyduser.utils.LogUtil

class CheckLotteryCallback(private val activity: ChatActivity, private val zt: String) : StringCallbackDialog(activity) {
    override fun onSuccess(response: String?) {
        val response1 = Gson().fromJson(response, SimpleResponse::class.java)
        if (response1.code == 100) {
            val bean = Gson().fromJson(response, LotteryListBean::class.java)
            // Null or empty data ends here with no toast and no dialog.
            if (bean.data != null && bean.data.size > 0) {
                if (zt.length > 0) {
                    if (!activity.showBonus) {//响应不正常时，需要自己通过获取是否有兑奖信息，进行抽奖流程
                        activity.showBonus = true
                        LogUtil.i(App.getInstance().phone, "账单[${activity.orderBean?.order_id}]", "非正常返回进入抽奖")
                        activity.openLotteryDialog(bean.data)
                    }
                } else {
                    LogUtil.i(App.getInstance().phone, "账单[${activity.orderBean?.order_id}]", "推送/正常返回进入抽奖")
                    activity.openLotteryDialog(bean.data)
                }
            }
        } else {
            ToastUtils.showToast(response1.msg)
        }
    }
}
