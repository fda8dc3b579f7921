/*
 * Runs the lottery spin once the server returns a prize. A ValueAnimator counts from the current
 * selection index up to a target set by the prize. On each frame it moves the highlight among
 * eight ImageViews, shared with LotteryAnimatorListener through Ref holders. The listener ends the
 * spin. A failed code or a request error makes the start and close buttons clickable again.
 */
package uyl.cn.kyduser.activity.chat

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.utils.ToastUtils
import kotlin.jvm.internal.Ref
import uyl.cn.kyduser.bean.LotteryItemBean

class LotteryDialogCallback(private val activity: ChatActivity, private val selectIndex: Ref.IntRef, private val startView: ImageView, private val closeView: ImageView, private val selects: Ref.ObjectRef<ArrayList<ImageView>>) : DialogCallback<ResponseBean<LotteryItemBean>>(activity) {

    override fun onSuccess(response: ResponseBean<LotteryItemBean>) {
        if (response.code == 100) {
            val lotteryItemBean = Ref.ObjectRef<LotteryItemBean?>()
            lotteryItemBean.element = response.data
            if (lotteryItemBean.element != null) {
                // The end value is id + 15, so the spin stops on slot (id - 1) mod 8. For example,
                // starting at 0 with prize id 3, the animator counts 0 to 18 over 5000 ms and
                // stops on 18 % 8 = 2.
                val animator = ValueAnimator.ofInt(selectIndex.element, lotteryItemBean.element!!.id + 16 - 1).setDuration(5000)
                animator.addUpdateListener { updateSelect(selectIndex, selects, it) }
                animator.addListener(LotteryAnimatorListener(selectIndex, closeView, activity, lotteryItemBean))
                animator.start()
            }
        } else {
            ToastUtils.showToast(response.msg)
            startView.isClickable = true
            closeView.isClickable = true
        }
    }

    private fun updateSelect(selectIndex: Ref.IntRef, selects: Ref.ObjectRef<ArrayList<ImageView>>, animator: ValueAnimator) {
        // Taking the animated value modulo 8 maps the running count onto the eight slot views.
        val position = (animator.animatedValue as Int) % 8
        Log.e("ValueAnimator", "position:$position")
        // The views are switched only when the slot changes: the previous one is hidden and the
        // new one shown. The shared index then holds the current slot.
        if (selectIndex.element != position) {
            selects.element!![selectIndex.element].visibility = View.GONE
            selectIndex.element = position
            selects.element!![selectIndex.element].visibility = View.VISIBLE
        }
    }

    /**
     * On a request error both buttons are made clickable again, so the user can retry.
     */
    override fun onError(message: String) {
        startView.isClickable = true
        closeView.isClickable = true
    }

}
