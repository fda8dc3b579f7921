package uyl.cn.kyduser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.SPStaticUtils
import com.ralrarel.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.activity.MainActivity
import java.time.Duration

private val screens = mutableListOf<ActivityController<*>>()

/** Builds and shows the screen (kept for closeScreens). */
fun <T : Activity> show(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

/**
 * Destroys the screens shown since the last call (their EventBus subscriptions end), after letting utilcode's
 * global click debounce end (its flag is static: left set, it would drop the next test's taps).
 */
fun closeScreens() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    screens.forEach { it.destroy() }
    screens.clear()
}

/** The home screen with its guide seen; with menu = true its drawer menu opened (needs a signed-in user). */
fun home(menu: Boolean = false): MainActivity {
    SPStaticUtils.put("tipDache", true)
    return show(MainActivity::class.java).also { if (menu) tap(it.findViewById(R.id.iv_menu)) }
}

/** The screen the app started last, built from its intent and shown. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> opened(): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return show(Class.forName(intent.component!!.className) as Class<T>, intent)
}

/** The list's rows once it has n of them, laid out (an adapter's empty view is no row). */
fun rows(list: RecyclerView, n: Int): List<android.view.View> {
    idleUntil { list.childCount == n && (0 until n).none { list.getChildViewHolder(list.getChildAt(it)).itemViewType == BaseQuickAdapter.EMPTY_VIEW } }
    return (0 until n).map { list.getChildAt(it) }
}
