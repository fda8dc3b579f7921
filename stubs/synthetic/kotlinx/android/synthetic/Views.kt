// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the lookup the Fragment accessors share. As with the plugin, a read while the fragment has no view
// gives null (the declared type notwithstanding) rather than throwing.
package kotlinx.android.synthetic

import android.view.View
import androidx.fragment.app.Fragment

@Suppress("UNCHECKED_CAST")
internal fun <T : View?> Fragment.findView(id: Int): T = view?.findViewById<View>(id) as T
