/*
 * Stores the order's rating list on the activity and then loads the talk history. On a code other
 * than 100 it only shows a toast, so the history is not loaded.
 */
package uyl.cn.kyduser.activity.chat

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import com.bririra.order.bean.DriverRatingBean

class GetOrderRatingListCallback(private val activity: ChatActivity) : DialogCallback<ResponseBean<List<DriverRatingBean>>>(activity) {

    override fun onSuccess(response: ResponseBean<List<DriverRatingBean>>) {
        if (response.code == 100) {
            activity.ratingList = response.data
            activity.getOrderTalkHistory()
        } else {
            ToastUtils.showToast("获取评价列表失败")
        }
    }
}
