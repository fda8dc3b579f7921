// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_fragment_store_goods the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_fragment_store_goods

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bririra.market.R
import kotlinx.android.synthetic.findView

val Fragment.leftRv: RecyclerView get() = findView(R.id.leftRv)
val Fragment.rightRv: RecyclerView get() = findView(R.id.rightRv)
