// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_fragment_store_comment the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_fragment_store_comment

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bririra.market.R
import kotlinx.android.synthetic.findView

val Fragment.layoutType: LinearLayout get() = findView(R.id.layoutType)
val Fragment.recyclerView: RecyclerView get() = findView(R.id.recyclerView)
