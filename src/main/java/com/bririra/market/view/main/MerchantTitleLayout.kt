/*
 * Draws a title bar over scrolling content, with its look driven by the total scroll distance. The
 * host passes each scroll delta to effectByOffset. That method keeps a running offset within
 * 0..offsetMax, eases it into an effect fraction, and uses that fraction to blend the background,
 * the title text and both icons. setCollectionStatus swaps the right icon and reuses the last
 * effect, so the icon's tint matches the current scroll state.
 */
package com.bririra.market.view.main

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.bririra.market.R
import com.bririra.market.utils.argbEvaluator
import com.bririra.market.utils.resDimension
import com.bririra.market.utils.resDrawable

class MerchantTitleLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Eases the offset ratio so the fade starts and ends slowly; a ratio of 0.5 still gives 0.5.
     */
    private val adInterpolator = AccelerateDecelerateInterpolator()

    var offsetMax = resDimension(R.dimen.m_top_min_height)

    /**
     * Running scroll total, kept within 0..offsetMax between calls.
     */
    private var offset = 0f

    val drawableBack = resDrawable(R.drawable.icon_common_back)
    val rightImageDrawable = resDrawable(R.mipmap.shop_ic_uncollect)

    var collection: Boolean = false

    /**
     * Last eased fraction. It stays 0 until the first scroll, so the icon tints start out white.
     */
    var effect = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.m_main_title, this)
        // Top padding equal to the status bar height places the title row below the status bar.
        findViewById<LinearLayout>(R.id.titleLayout).setPadding(
            0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0
        )
        setCollectionStatus(collection)
        findViewById<ImageView>(R.id.left_img).setImageDrawable(
            tintDrawable(
                drawableBack,
                ColorStateList.valueOf(-0x1)
            )
        )


    }

    /**
     * Example with offsetMax 100: from offset 0, a dy of 50 gives ratio 0.5 and effect 0.5. A
     * further dy of 80 is clamped to 100 and gives effect 1. After that, positive deltas return 1
     * early without repainting.
     */
    fun effectByOffset(dy: Int): Float {

        if (dy > 0 && offset == offsetMax) {
            return 1.0f
        }
        if (dy < 0 && offset == 0f) {
            return 0.0f
        }
        offset += dy
        if (offset > offsetMax) {
            offset = offsetMax.toFloat()
        } else if (offset < 0f) {
            offset = 0f
        }
        effect = adInterpolator.getInterpolation(offset / offsetMax)
        // -0x1 is opaque white and 0 is transparent, so the background fades in as the effect
        // grows. -0xcccccd below is opaque dark gray.
        setBackgroundColor(argbEvaluator.evaluate(effect, 0, -0x1) as Int)
        findViewById<TextView>(R.id.center_text).setTextColor(
            argbEvaluator.evaluate(
                effect,
                0,
                -0xcccccd
            ) as Int
        )
        val color = argbEvaluator.evaluate(effect, -0x1, -0xcccccd) as Int
        val color2 = argbEvaluator.evaluate(effect, -0x1, -0xcccccd) as Int
        findViewById<ImageView>(R.id.left_img).setImageDrawable(
            tintDrawable(
                drawableBack,
                ColorStateList.valueOf(color)
            )
        )

        // A collected item shows its own image with no tint; only the uncollected icon follows the
        // scroll tint.
        if(!collection){
            findViewById<ImageView>(R.id.right_img).setImageDrawable(
                tintDrawable(
                    rightImageDrawable,
                    ColorStateList.valueOf(color2)
                )
            )
        }else{
            findViewById<ImageView>(R.id.right_img).setImageResource(R.mipmap.shop_ic_collect)
        }
        return effect
    }

    fun setCollectionStatus(status: Boolean) {
        collection = status
        val color2 = argbEvaluator.evaluate(effect, -0x1, -0xcccccd) as Int
        if(!collection){
            findViewById<ImageView>(R.id.right_img).setImageDrawable(
                tintDrawable(
                    rightImageDrawable,
                    ColorStateList.valueOf(color2)
                )
            )
        }else{
            findViewById<ImageView>(R.id.right_img).setImageResource(R.mipmap.shop_ic_collect)
        }
    }

    private fun tintDrawable(drawable: Drawable, colors: ColorStateList): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }
}
