package uyl.cn.kyduser.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.LoginApi
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.activity.common.ImgBigActivity
import uyl.cn.kyduser.activity.guide.UserGuideActivity
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** The help centre, the customer-service centre and the image viewer. */
@RunWith(RobolectricTestRunner::class)
class MenuPagesTest {
    @After
    fun tearDown() = App.getInstance().signOut()

    @Test
    fun helpCentreListsTheQuestionsByGroupAndATapShowsTheAnswerAndVideo() {
        val help = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
        val list = help.findViewById<LinearLayout>(R.id.llHelp)
        idleUntil { list.childCount == 5 }
        assertEquals("账号与登录", (list.getChildAt(0) as TextView).text.toString())
        assertEquals("下单指南", (list.getChildAt(3) as TextView).text.toString())
        val login = list.getChildAt(1)
        assertEquals(View.GONE, login.findViewById<View>(R.id.tvHelpContent).visibility)
        tap(login.findViewById(R.id.tvHelpTitle))
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tvHelpContent).visibility)
        assertTrue(login.findViewById<TextView>(R.id.tvHelpContent).text.startsWith("在登录页输入手机号"))
        assertEquals(View.GONE, login.findViewById<View>(R.id.tvHelpVideo).visibility)
        val voice = list.getChildAt(4)
        tap(voice.findViewById(R.id.tvHelpTitle))
        tap(voice.findViewById(R.id.tvHelpVideo))
        val video = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("https://video.example/help/voice_order.mp4", video.dataString)
        assertEquals("video/*", video.type)
    }

    @Test
    fun serviceCentreShowsTheTalkAsAChatAndDialsTheHotline() {
        val user = signIn("13900000601")
        val later = LoginApi.say(TestApp.backend, user, 1, 20, """{"P":{"TEXT":"我的订单怎么取消？"}}""")
        later["create_time"] = later["create_time"] as Long + 600
        LoginApi.say(TestApp.backend, user, 2, 22, """{"P":{"URL":"https://img.example/cancel.png"}}""")["create_time"] = later["create_time"]
        val service = Robolectric.buildActivity(CustomerServiceCenterActivity::class.java).setup().visible().get()
        val talk = service.findViewById<RecyclerView>(R.id.rvService)
        idleUntil { talk.adapter!!.itemCount == 4 && talk.childCount == 4 }
        val rows = (0 until 4).map { talk.findViewHolderForAdapterPosition(it)!!.itemView }
        fun text(row: View) = row.findViewById<TextView>(R.id.tvTalkText).text.toString()
        fun timeShown(row: View) = row.findViewById<View>(R.id.tvTalkTime).visibility == View.VISIBLE
        fun mine(row: View) = row.findViewById<View>(R.id.llTalk).layoutDirection == View.LAYOUT_DIRECTION_RTL
        assertEquals(listOf("您好，欢迎来到客服中心！", "如需人工帮助，请拨打客服热线。", "我的订单怎么取消？"), rows.take(3).map(::text))
        assertEquals(listOf(true, false, true, false), rows.map(::timeShown))
        assertEquals(listOf(false, false, true, false), rows.map(::mine))
        tap(rows[3].findViewById(R.id.ivTalkImage))
        val viewer = shadowOf(service).nextStartedActivity
        assertEquals(ImgBigActivity::class.java.name, viewer.component!!.className)
        assertEquals(arrayListOf("https://img.example/cancel.png"), viewer.getStringArrayListExtra("img"))

        tap(service.findViewById(R.id.tvServiceHotline))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        val dial = app.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:95128", dial.dataString)
    }

    @Test
    fun imageViewerOpensAtTheTappedPictureCountsThePagesAndClosesOnATap() {
        val images = arrayListOf("https://img.example/1.png", "https://img.example/2.png", "https://img.example/3.png")
        val viewer = Robolectric.buildActivity(ImgBigActivity::class.java,
            Intent().putStringArrayListExtra("img", images).putExtra("index", 1)).setup().get()
        val pager = viewer.findViewById<ViewPager>(R.id.vpImages)
        val title = viewer.findViewById<TextView>(R.id.center_text)
        assertEquals(1, pager.currentItem)
        assertEquals("2/3", title.text.toString())
        pager.currentItem = 2
        assertEquals("3/3", title.text.toString())
        tap(pager.getChildAt(0))
        assertTrue(viewer.isFinishing)
    }
}
