// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_main_content the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_main_content.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bririra.market.R
import com.flyco.tablayout.CommonTabLayout

val View.tablayout: CommonTabLayout get() = findViewById(R.id.tablayout)
val View.vp_main: ViewPager get() = findViewById(R.id.vp_main)
