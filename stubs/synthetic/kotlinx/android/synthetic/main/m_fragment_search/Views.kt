// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_fragment_search the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_fragment_search

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bririra.market.R
import com.bririra.market.view.ZFlowLayout
import kotlinx.android.synthetic.findView

val Fragment.layoutHistory: LinearLayout get() = findView(R.id.layoutHistory)
val Fragment.iv_delete: ImageView get() = findView(R.id.iv_delete)
val Fragment.layoutDelete: LinearLayout get() = findView(R.id.layoutDelete)
val Fragment.tvDeleteAll: TextView get() = findView(R.id.tvDeleteAll)
val Fragment.tvCome: TextView get() = findView(R.id.tvCome)
val Fragment.search_history: ZFlowLayout get() = findView(R.id.search_history)
val Fragment.recyclerView: RecyclerView get() = findView(R.id.recyclerView)
