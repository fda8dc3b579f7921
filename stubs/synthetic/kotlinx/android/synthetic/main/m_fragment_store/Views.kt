// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_fragment_store the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_fragment_store

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bririra.market.R
import kotlinx.android.synthetic.findView

val Fragment.tvCity: TextView get() = findView(R.id.tvCity)
val Fragment.layoutSearch: LinearLayout get() = findView(R.id.layoutSearch)
val Fragment.layoutSort: LinearLayout get() = findView(R.id.layoutSort)
val Fragment.recyclerView: RecyclerView get() = findView(R.id.recyclerView)
val Fragment.ivTop: ImageView get() = findView(R.id.ivTop)
