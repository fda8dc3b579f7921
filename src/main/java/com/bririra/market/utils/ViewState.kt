/*
 * Snapshots view properties into ViewState objects stored as view tags, then animates views
 * between two such snapshots. Callers save a start and an end state under two tag ids with
 * stateSave, which hands the view to the state's copy method. statesChangeByAnimation then runs a
 * ValueAnimator whose progress drives stateRefresh on each view every frame. stateRefresh linearly
 * interpolates translation, scale, rotation, alpha, size and margins. A view is left unchanged
 * unless both tags hold a state.
 */
package com.bririra.market.utils

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * @description: view状态管理
 */
fun View.stateSet(tag: Int, vs: ViewState) {
    // The key must be a resource id, because View.setTag(int, Object) rejects other keys.
    setTag(tag, vs)
}

fun View.stateRead(tag: Int): ViewState? {
    // Returns null when nothing, or a non-ViewState object, is stored under the tag.
    return getTag(tag) as? ViewState
}

fun View.stateSave(tag: Int): ViewState {

    // Reuses the state object already stored under this tag, so holders of that reference see the
    // new values; otherwise a new one is created.
    val s = stateRead(tag) ?: ViewState()
    s.copy(this)
    stateSet(tag, s)
    return s

}

fun View.stateRefresh(tag1: Int, tag2: Int, p: Float) {

    // A view implementing the listener does its own interpolation, and none of the default
    // properties below are touched.
    if (this is AnimationUpdateListener) {

        onAnimationUpdate(tag1, tag2, p)

    } else {

        val from = stateRead(tag1)
        val to = stateRead(tag2)
        // If either tag lacks a state, the view is left as is.
        if (from != null && to != null) {

            // Each property is written only when the two states differ, so values set elsewhere on
            // equal properties survive; e.g. from 0 to 100 at p 0.25 gives 25.
            if (from.translationX != to.translationX) {
                this.translationX =
                    from.translationX + (to.translationX - from.translationX) * p
            }
            if (from.translationY != to.translationY) {
                this.translationY =
                    from.translationY + (to.translationY - from.translationY) * p
            }

            if (from.scaleX != to.scaleX) {
                this.scaleX = from.scaleX + (to.scaleX - from.scaleX) * p
            }

            if (from.scaleY != to.scaleY) {
                this.scaleY = from.scaleY + (to.scaleY - from.scaleY) * p
            }
            if (from.rotation != to.rotation) {
                // Wraps at 360: 300 to 420 at p 0.5 gives 360, stored as 0.
                this.rotation =
                    (from.rotation + (to.rotation - from.rotation) * p) % 360
            }
            if (from.alpha != to.alpha) {
                this.alpha = from.alpha + (to.alpha - from.alpha) * p
            }

            var update = false
            val layoutParams = this.layoutParams
            if (from.width != to.width) {
                // Truncates toward zero: 100 to 151 at p 0.5 gives 125.5, set as 125.
                layoutParams.width = (from.width + (to.width - from.width) * p).toInt()
                update = true
            }

            if (from.height != to.height) {
                layoutParams.height = (from.height + (to.height - from.height) * p).toInt()
                update = true
            }

            // Margins are animated only for layout params that carry them.
            if (layoutParams is ViewGroup.MarginLayoutParams) {

                if (from.topMargin != to.topMargin) {
                    layoutParams.topMargin =
                        (from.topMargin + (to.topMargin - from.topMargin) * p).toInt()
                    update = true
                }

                if (from.bottomMargin != to.bottomMargin) {
                    layoutParams.bottomMargin =
                        (from.bottomMargin + (to.bottomMargin - from.bottomMargin) * p).toInt()
                    update = true
                }

                if (from.leftMargin != to.leftMargin) {
                    layoutParams.leftMargin =
                        (from.leftMargin + (to.leftMargin - from.leftMargin) * p).toInt()
                    update = true
                }

                if (from.rightMargin != to.rightMargin) {
                    layoutParams.rightMargin =
                        (from.rightMargin + (to.rightMargin - from.rightMargin) * p).toInt()
                    update = true
                }
            }

            if (update) {
                // Reassigning the params makes the view request a new layout; mutating the object
                // alone would not.
                this.setLayoutParams(layoutParams)
            }
        }

    }
}

fun Any?.statesChangeByAnimation(
    views: Array<View>,
    tag1: Int,
    tag2: Int,
    start: Float = 0f,
    end: Float = 1f,
    updateCallback: AnimationUpdateListener? = null,
    updateStateListener: AnimatorListenerAdapter? = null,
    duration: Long = 200L,
    startDelay: Long = 0L
): ValueAnimator {

    val animate = ValueAnimator.ofFloat(start, end)
    animate.startDelay = startDelay
    animate.duration = duration
    animate.interpolator = AccelerateDecelerateInterpolator()
    animate.addUpdateListener {

        val progress = it.animatedValue as Float
        // The external callback runs before the views are refreshed for the same progress.
        updateCallback?.onAnimationUpdate(tag1, tag2, progress)

        views.forEach { n ->
            n.stateRefresh(tag1, tag2, it.animatedValue as Float)
        }

    }

    updateStateListener?.let {
        animate.addListener(it)
    }

    // The animator is already running when returned; callers keep it to cancel it or add
    // listeners.
    animate.start()
    return animate

}
