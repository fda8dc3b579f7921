package uyl.cn.kyduser.activity.about

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.activity.userInfo.LogOffActivity
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.opened
import uyl.cn.kyduser.rows
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.io.File

/** About (version check, its pages) and the product feedback it opens. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private val backend = TestApp.backend
    private val started get() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    private fun about(): AboutActivity {
        tap(home(menu = true).findViewById(R.id.menu_aboutus_layout))
        return opened()
    }

    @Test
    fun aboutOffersTheNewerVersionAndOpensItsPages() {
        signIn("13900000601")
        val about = about()
        idleUntil { about.findViewById<View>(R.id.linUpdate).visibility == View.VISIBLE }
        assertEquals("点击更新", about.findViewById<TextView>(R.id.update_textalert).text.toString())
        tap(about.findViewById(R.id.aboutus_layout))
        val page = started
        assertEquals("com.bririra.web.WebActivity", page.component!!.className)
        assertEquals("关于我们", page.getStringExtra("title"))
        tap(about.findViewById(R.id.tv_logoff))
        assertEquals(LogOffActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun feedbackSendsTheTextWithThePickedImagesAndRefusesAnEmptyText() {
        val user = signIn("13900000602")
        tap(about().findViewById(R.id.feedback_layout))
        val feedback = opened<FeedbackActivity>()
        tap(feedback.findViewById(R.id.btnSend))
        assertEquals("请输入反馈内容", latestToast())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker drops taps in its first 600 ms
        tap(rows(feedback.findViewById<RecyclerView>(R.id.recycler), 1)[0]) // the add tile opens the picker
        val picker = started
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val picked = arrayListOf(LocalMedia.create().apply { realPath = image.path })
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        rows(feedback.findViewById(R.id.recycler), 2) // the image, then the add tile
        feedback.findViewById<EditText>(R.id.etContent).setText("下单页面卡顿")
        tap(feedback.findViewById(R.id.btnSend))
        idleUntil { feedback.isFinishing }
        assertEquals("发布成功", latestToast())
        val sent = backend.state.accountB.feedback.last()
        assertEquals(user.id() to "下单页面卡顿", sent["uid"] to sent["content"])
        assertTrue(sent["image"]!!.matches(Regex("${backend.baseUrl()}files/\\d+_shot\\.png")))
    }
}
