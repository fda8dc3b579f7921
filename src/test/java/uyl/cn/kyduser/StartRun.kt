package uyl.cn.kyduser

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's start command: starts the app from the manifest's launch intent (with the backend
 * stand-in, see TestApp), agrees to the first-run consent, lets the splash count down to the home
 * screen and prints what it shows; with -Dstart.phone=<phone> it then signs in by SMS code from the
 * home screen. Saves each screen as a PNG under target/ when run with -Drobolectric.graphicsMode=NATIVE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen = start(launch)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        println("Application: ${app.javaClass.name} (${app.javaClass.superclass.name})")
        show(screen, "splash")
        screen = next(screen, 10_000)
        show(screen, "home")
        val phone = System.getProperty("start.phone")?.takeIf { it.isNotEmpty() } ?: return
        screen.findViewById<View>(R.id.iv_menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tips_dialog_confirm).performClick()
        screen = next(screen, 2_000)
        screen.findViewById<EditText>(R.id.etLoginPhone).setText(phone)
        screen.findViewById<View>(R.id.tvLoginVerify).performClick()
        run(2_000) { TestApp.backend.state.smsCodes.containsKey(phone) }
        screen.findViewById<EditText>(R.id.etLoginVerify).setText(TestApp.backend.state.smsCodes[phone])
        screen.findViewById<View>(R.id.btnLogin).performClick()
        screen = next(screen, 5_000)
        show(screen, "home-signed-in")
    }

    private fun start(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { run(1_000) { false } }
    }

    /** Runs the screen until it starts another one (at most ms), then starts that one. */
    private fun next(from: Activity, ms: Long): Activity {
        var intent: android.content.Intent? = null
        run(ms) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return start(intent ?: error("${from.javaClass.simpleName} opened no screen in $ms ms"))
    }

    /** Runs the main looper (and its clock) with the real time, until done() or ms have passed. */
    private fun run(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}")
        print(root, 1)
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-$name.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved ${file.absolutePath}")
        }
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + " " + rect.toShortString())
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartRun::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
