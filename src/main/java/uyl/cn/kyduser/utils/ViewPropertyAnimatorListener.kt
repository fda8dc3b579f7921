/*
 * Adapts Animator.AnimatorListener to a builder style. The lambda-taking overloads store a handler
 * in a private field, and the interface overrides forward each animator event to that handler if
 * one is set. Events with no handler are ignored, and setting a handler again replaces the earlier
 * one. ViewPropertyAnimator.setListener in Utils.kt fills it in through its configuration block.
 */
package uyl.cn.kyduser.utils

import android.animation.Animator

class ViewPropertyAnimatorListener : Animator.AnimatorListener {
    private var _onAnimationCancel: ((Animator) -> Unit)? = null
    private var _onAnimationEnd: ((Animator) -> Unit)? = null
    private var _onAnimationRepeat: ((Animator) -> Unit)? = null
    private var _onAnimationStart: ((Animator) -> Unit)? = null

    override fun onAnimationRepeat(animation: Animator) {
        _onAnimationRepeat?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        _onAnimationCancel?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        _onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        _onAnimationStart?.invoke(animation)
    }

    /**
     * Shares its name with the override above; the function-typed parameter picks this overload,
     * which only stores the handler and does not invoke it.
     */
    fun onAnimationRepeat(func: (animation: Animator) -> Unit) {
        _onAnimationRepeat = func
    }

    fun onAnimationCancel(func: (animation: Animator) -> Unit) {
        _onAnimationCancel = func
    }

    fun onAnimationEnd(func: (animation: Animator) -> Unit) {
        _onAnimationEnd = func
    }

    fun onAnimationStart(func: (animation: Animator) -> Unit) {
        _onAnimationStart = func
    }
}
