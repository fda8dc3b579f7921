package uyl.cn.kyduser

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.State
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signs a user of the backend stand-in in as the sign-in screens leave it: token and user info stored. */
fun signIn(phone: String): State.User {
    val user = TestApp.backend.state.signIn(phone)
    UserUtils.login(user.token)
    UserUtils.setUserInfo(Backend.GSON.fromJson(Backend.GSON.toJson(user.info), UserInfoResultBean::class.java))
    return user
}

/** The text of the latest toast, shown through Android's Toast or utilcode's (a toast view of its own). */
fun latestToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast() ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Taps a view and runs what the tap posted (dialog buttons act through the main looper). */
fun tap(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The backend's own handler of path, to hand requests back to after a test's stand-in for it. */
@Suppress("UNCHECKED_CAST")
fun Backend.handler(path: String): Backend.Handler =
    (Backend::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(this) as Map<String, Backend.Handler>)[path]!!
