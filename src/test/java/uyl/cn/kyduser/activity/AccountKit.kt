package uyl.cn.kyduser.activity

import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.ralrarel.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import uyl.cn.kyduser.R
import uyl.cn.kyduser.tap

private val screens = mutableListOf<ActivityController<*>>()

/** The home screen with its drawer menu open, the user's panel filled in from the server. */
fun menu(): MainActivity {
    SPStaticUtils.put("tipDache", true)
    val home = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
    tap(home.findViewById(R.id.iv_menu))
    idleUntil { home.findViewById<TextView>(R.id.tv_userPhone).text.isNotEmpty() }
    return home
}

/** Builds the screen the app started last, with the intent it was started by. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> next(): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).also { screens += it }.setup().get()
}

/** The user is back on parent from this finished screen: parent gets the result if it asked for one, and resumes. */
fun Activity.backTo(parent: Activity, asked: Boolean = false) {
    check(isFinishing)
    if (asked) shadowOf(parent).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
    screens.first { it.get() === parent }.pause().resume()
}

/** Taps the right-hand text of the title bar (save, cancel...). */
fun Activity.tapRight() = tap(findViewById(R.id.right_text))

/** Confirms the alert dialog of this message once it shows. */
fun confirm(message: String) {
    idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_tips_dialog_tips)?.text?.toString() == message }
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_dialog_confirm))
}

fun closeScreens() {
    screens.forEach { it.pause().stop().destroy() }
    screens.clear()
}
