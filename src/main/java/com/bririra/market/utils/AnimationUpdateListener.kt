/*
 * Callback receiving two state tags and animation progress each frame.
 */
package com.bririra.market.utils

/**
 * @description: 用于动画过程状态自定义
 */
interface AnimationUpdateListener {

    fun onAnimationUpdate(tag1: Int, tag2: Int, p: Float)
}
