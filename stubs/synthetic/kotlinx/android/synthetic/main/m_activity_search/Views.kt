// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_activity_search the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bririra.market.R

val Activity.left_bar: LinearLayout get() = findViewById(R.id.left_bar)
val Activity.etSearch: EditText get() = findViewById(R.id.etSearch)
val Activity.tvSearch: TextView get() = findViewById(R.id.tvSearch)
