// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_fragment_store_details the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_fragment_store_details

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.bririra.market.R
import kotlinx.android.synthetic.findView

val Fragment.nestedScroll: NestedScrollView get() = findView(R.id.nestedScroll)
val Fragment.layoutLocation: LinearLayout get() = findView(R.id.layoutLocation)
val Fragment.tvStoreName: TextView get() = findView(R.id.tvStoreName)
val Fragment.tvInroface: TextView get() = findView(R.id.tvInroface)
val Fragment.ivZizhi1: ImageView get() = findView(R.id.ivZizhi1)
val Fragment.ivZizhi2: ImageView get() = findView(R.id.ivZizhi2)
