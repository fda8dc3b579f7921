/*
 * Extension helpers: a tolerant check that one rect lies inside another, and builders that let
 * callers set only the callbacks they need on View attach-state, ViewPropertyAnimator and
 * Animation listeners.
 */
package uyl.cn.kyduser.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation

/**
 * 判断childRect四边各向内收缩t后是否在当前Rect内
 */
fun Rect.rectContainsWithTolerance(childRect: Rect, t: Int): Boolean {
    // Example: parent (0,0,100,100), child (-5,10,50,60) and t=5 check (0,15,45,55), which gives
    // true even though the child sticks out 5 px on the left.
    return contains(childRect.left+t, childRect.top+t, childRect.right-t, childRect.bottom-t)
}

inline fun View.addOnAttachStateChangeListener(
    func: AttachStateChangeListener.() -> Unit
): View {
    val listener = AttachStateChangeListener()
    // The block runs with the new listener as receiver to register handlers before it is attached;
    // the view is returned for chaining.
    listener.func()
    addOnAttachStateChangeListener(listener)
    return this
}

inline fun ViewPropertyAnimator.setListener(
    func: ViewPropertyAnimatorListener.() -> Unit
): ViewPropertyAnimator {
    val listener = ViewPropertyAnimatorListener()
    listener.func()
    this.setListener(listener)
    return this
}

inline fun Animation.setListener(
    func: AnimationListener.() -> Unit
): Animation {
    val listener = AnimationListener()
    listener.func()
    this.setAnimationListener(listener)
    return this
}
