// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_activity_order_details the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_activity_order_details

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.bririra.market.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
