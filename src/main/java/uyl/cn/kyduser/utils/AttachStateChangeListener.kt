/*
 * Adapts View.OnAttachStateChangeListener to Kotlin lambdas. The two same-named functions store a
 * callback, and the overriding methods invoke it with the view and this listener, so a callback
 * can remove itself. Setting a callback again replaces the previous one, and an event with no
 * callback set does nothing.
 */
package uyl.cn.kyduser.utils

import android.view.View

class AttachStateChangeListener : View.OnAttachStateChangeListener {
    private var _onViewDetachedFromWindow: ((View, View.OnAttachStateChangeListener) -> Unit)? = null
    private var _onViewAttachedToWindow: ((View, View.OnAttachStateChangeListener) -> Unit)? = null

    fun onViewDetachedFromWindow(func: (View, View.OnAttachStateChangeListener) -> Unit) {
        _onViewDetachedFromWindow = func
    }

    fun onViewAttachedToWindow(func: (View, View.OnAttachStateChangeListener) -> Unit) {
        _onViewAttachedToWindow = func
    }

    override fun onViewDetachedFromWindow(v: View) {
        _onViewDetachedFromWindow?.invoke(v, this)
    }

    override fun onViewAttachedToWindow(v: View) {
        _onViewAttachedToWindow?.invoke(v, this)
    }
}
