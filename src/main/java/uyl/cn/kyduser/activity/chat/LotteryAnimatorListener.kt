/*
 * Finishes a lottery spin. When the animation ends it resets the shared selection index to 0,
 * makes the close button clickable, logs the draw for the order and shows the result in a toast.
 */
package uyl.cn.kyduser.activity.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.ralrarel.utils.ToastUtils
import kotlin.jvm.internal.Ref
import uyl.cn.kyduser.App
import uyl.cn.kyduser.bean.LotteryItemBean
import uyl.cn.kyduser.utils.LogUtil

class LotteryAnimatorListener(private val selectIndex: Ref.IntRef, private val closeView: ImageView, private val activity: ChatActivity, private val lotteryItemBean: Ref.ObjectRef<LotteryItemBean?>) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        selectIndex.element = 0
        // Only the close button is re-enabled here; the start button stays unclickable.
        closeView.isClickable = true
        LogUtil.i(App.getInstance().phone, "账单[${activity.orderBean?.order_id}]", "抽奖完成")
        // A prize of type 0 means no win; any other type shows the prize name in the toast.
        if (lotteryItemBean.element!!.type == 0) {
            ToastUtils.showToast("差一点哦！再接再厉！")
        } else {
            val msg = String.format("恭喜您获得%s", lotteryItemBean.element?.name)
            ToastUtils.showToast(msg)
        }
    }

}
