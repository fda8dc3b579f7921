package com.ralrarel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

/**
 * A guide bubble: the screen is dimmed and the content view is placed next to the anchor view
 * (gravity 1 left of it, 2 above, 3 right of it, 4 below), moved by the offsets and kept on the
 * screen. A tap anywhere closes it.
 */
class TipsDialog(context: Context?) : Dialog(requireNotNull(context)) {
    private var content: View? = null
    private var anchor: View? = null
    private var gravity = 4
    private var offsetX = 0
    private var offsetY = 0
    private var dismissListener: (() -> Unit)? = null

    fun addContentView(view: View) = apply { content = view }

    fun setAnchorView(view: View?) = apply { anchor = view }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    fun setOffsetX(offset: Int) = apply { offsetX = offset }

    fun setOffsetY(offset: Int) = apply { offsetY = offset }

    fun setDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

    override fun show() {
        val view = content ?: return
        if (window?.peekDecorView() == null) requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = FrameLayout(context)
        root.setBackgroundColor(0x99000000.toInt())
        root.setOnClickListener { dismiss() }
        (view.parent as? ViewGroup)?.removeView(view)
        root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { dismissListener?.invoke() }
        root.post { place(root, view) }
        super.show()
    }

    private fun place(root: View, view: View) {
        val a = anchor ?: return
        val at = IntArray(2).also { a.getLocationOnScreen(it) }
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        val ax = at[0] - origin[0]
        val ay = at[1] - origin[1]
        var x = when (gravity) {
            1 -> ax - view.width
            3 -> ax + a.width
            else -> ax + (a.width - view.width) / 2
        }
        var y = when (gravity) {
            2 -> ay - view.height
            4 -> ay + a.height
            else -> ay + (a.height - view.height) / 2
        }
        x = (x + offsetX).coerceIn(0, maxOf(0, root.width - view.width))
        y = (y + offsetY).coerceIn(0, maxOf(0, root.height - view.height))
        view.x = x.toFloat()
        view.y = y.toFloat()
    }
}
