package com.bririra.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Tags laid out left to right, wrapping to a new line when a line is full. After measuring it
 * knows its lineCount and how many tags fit in the first two lines (twoLineViewCount).
 */
class ZFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    fun interface OnTagClickListener {
        fun onTagClick(parent: ZFlowLayout, position: Int)
    }

    var lineCount = 0
        private set
    var twoLineViewCount = 0
        private set
    private var tagClickListener: OnTagClickListener? = null

    /** Shows these views as the tags; a tag without a click handler of its own reports to the tag listener. */
    fun setChildren(children: List<View>) {
        removeAllViews()
        children.forEachIndexed { i, child ->
            (child.parent as? ViewGroup)?.removeView(child)
            if (!child.hasOnClickListeners()) child.setOnClickListener { tagClickListener?.onTagClick(this, i) }
            addView(child)
        }
    }

    fun setOnTagClickListener(listener: OnTagClickListener) {
        tagClickListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        lineCount = if (childCount > 0) 1 else 0
        twoLineViewCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > 0 && x + w > maxWidth) {
                lineCount++
                if (lineCount == 3) twoLineViewCount = i
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            x += w
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(y + lineHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > paddingLeft && x + w > maxWidth) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
