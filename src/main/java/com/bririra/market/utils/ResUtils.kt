package com.bririra.market.utils

import android.animation.ArgbEvaluator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Blends two colours by a fraction. */
val argbEvaluator = ArgbEvaluator()

/** A dimension of the view's resources in pixels. */
fun View.resDimension(@DimenRes id: Int): Float = resources.getDimension(id)

/** A drawable of the view's resources, a new instance each call. */
fun View.resDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!.mutate()
