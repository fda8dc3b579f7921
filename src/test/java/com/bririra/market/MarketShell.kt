package com.bririra.market

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.State
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signs a user of area 330106 (西湖区) in on the backend stand-in and in the app (token and saved info). */
fun signIn(backend: Backend): State.User {
    val user = backend.state.signIn("13900000001")
    user.info["aid"] = 330106
    user.info["aname"] = "西湖区"
    UserUtils.login(user.token)
    UserUtils.setUserInfo(Gson().fromJson(Backend.GSON.toJson(user.info), UserInfoResultBean::class.java))
    return user
}

/** Navigates to path as the app does and starts the screen that navigation asked for. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(path: String, extras: Postcard.() -> Postcard = { this }): T {
    ARouter.getInstance().build(path).extras().navigation()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return start(Class.forName(intent.component!!.className) as Class<T>, intent)
}

private val started = mutableListOf<ActivityController<*>>()

/** Starts the screen; closeScreens() ends it (screens stay subscribed to the app-wide EventBus till then). */
fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(screen, intent).also { started += it }.setup().get()

fun closeScreens() {
    started.forEach { it.pause().stop().destroy() }
    started.clear()
}

/** Runs the main looper for ms (its clock too): layouts, animations, posted work. */
fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A user's tap; then the app's global click debounce (1 s) runs out. */
fun View.tap() {
    performClick()
    idle(1100)
}

/** The popup of type T showing over the activity, if any. */
inline fun <reified T : View> Activity.popup(): T? {
    val content = findViewById<ViewGroup>(android.R.id.content)
    return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
}

/** The text of the last toast (the app's toasts draw their text in a view of their own). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
