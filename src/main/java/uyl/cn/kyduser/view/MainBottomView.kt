package uyl.cn.kyduser.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import uyl.cn.kyduser.R

/**
 * The home screen's bottom sheet: a row of order types (0 taxi, 1 store, 2 food, 3 errands) over a
 * panel per type. A tap on a type selects it and opens its panel; a tap on the open type closes
 * the panel.
 */
class MainBottomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var orderType = 0
        private set
    var onTypeSelected: ((Int) -> Unit)? = null
    private lateinit var tabs: ViewGroup
    private lateinit var panels: ViewGroup

    override fun onFinishInflate() {
        super.onFinishInflate()
        tabs = findViewById(R.id.ll_bottom_tabs)
        panels = findViewById(R.id.fl_bottom_panels)
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).setOnClickListener {
                if (i == orderType && panels.visibility == View.VISIBLE) closeBottom() else select(i)
            }
        }
        show(0)
    }

    fun getTagItem(pos: Int): View = tabs.getChildAt(pos)

    fun closeBottom() {
        panels.visibility = View.GONE
    }

    private fun select(type: Int) {
        show(type)
        onTypeSelected?.invoke(type)
    }

    private fun show(type: Int) {
        orderType = type
        panels.visibility = View.VISIBLE
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(context, if (i == type) R.color.color_89b929 else R.color.color_333)
            )
            panels.getChildAt(i).visibility = if (i == type) View.VISIBLE else View.GONE
        }
    }
}
