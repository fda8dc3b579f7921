package uyl.cn.kyduser.utils

import android.view.animation.Animation

/**
 * Animation.setListener's receiver: each callback is optional and an unset one does nothing.
 */
class AnimationListener : Animation.AnimationListener {
    private var _onAnimationStart: ((Animation) -> Unit)? = null
    private var _onAnimationEnd: ((Animation) -> Unit)? = null
    private var _onAnimationRepeat: ((Animation) -> Unit)? = null

    override fun onAnimationStart(animation: Animation) {
        _onAnimationStart?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        _onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
        _onAnimationRepeat?.invoke(animation)
    }

    fun onAnimationStart(func: (animation: Animation) -> Unit) {
        _onAnimationStart = func
    }

    fun onAnimationEnd(func: (animation: Animation) -> Unit) {
        _onAnimationEnd = func
    }

    fun onAnimationRepeat(func: (animation: Animation) -> Unit) {
        _onAnimationRepeat = func
    }
}
