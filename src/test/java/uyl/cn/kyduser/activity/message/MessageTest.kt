package uyl.cn.kyduser.activity.message

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountBApi
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.blankj.utilcode.util.RomUtils
import com.bririra.commondata.utils.UserUtils
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import uyl.cn.kyduser.App
import uyl.cn.kyduser.activity.about.AboutActivity
import uyl.cn.kyduser.activity.wallet.WalletActivity
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.opened
import uyl.cn.kyduser.rows
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** The message centre (its categories) and a category's messages, with their read state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class MessageTest {
    private val backend = TestApp.backend

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    private fun centre(): MessageListActivity {
        tap(home(menu = true).findViewById(R.id.menu_msglist_layout))
        return opened()
    }

    @Test
    fun centreShowsEachCategorysNewestMessageAndMarksAllRead() {
        val user = signIn("13900000501")
        AccountBApi.message(backend, user, 1, 1, "版本更新", "新版本已上线")
        AccountBApi.message(backend, user, 2, 1, "零钱到账", "您收到2.00元")
        val centre = centre()
        val list = rows(centre.findViewById<RecyclerView>(R.id.recyclerView), 2)
        assertEquals("系统消息", list[0].findViewById<TextView>(R.id.tvItemMsgTitle).text.toString())
        assertEquals("零钱到账", list[1].findViewById<TextView>(R.id.tvItemMsgBrief).text.toString())
        assertEquals(View.VISIBLE, list[1].findViewById<View>(R.id.v_isread).visibility)
        tap(centre.findViewById(R.id.right_text))
        idleUntil { list[1].findViewById<View>(R.id.v_isread).visibility == View.GONE }
        assertEquals("已全部标为已读", latestToast())
        assertEquals(0, backend.state.unread[user.id()])
    }

    @Test
    fun categoryListsItsMessagesByDayAndATapOpensWhatTheMessageNamesAndReadsIt() {
        val user = signIn("13900000502")
        AccountBApi.message(backend, user, 1, 2, "有人赞了你", "你的线圈动态收到1个赞").apply {
            put("create_time1", "2024-05-01 09:30")
            put("circle_id", "7")
        }
        AccountBApi.message(backend, user, 1, 1, "版本更新", "新版本已上线")
        AccountBApi.message(backend, user, 1, 3, "活动通知", "新人红包").put("link_url", "https://www.example/activity")
        val centre = centre()
        tap(rows(centre.findViewById(R.id.recyclerView), 1)[0])
        val category = opened<MessageCategoryActivity>()
        val recycler = category.findViewById<RecyclerView>(R.id.recycler)
        val list = rows(recycler, 3)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), list.map { it.findViewById<View>(R.id.tv_time).visibility })
        assertEquals("2024-05-01 09:30", list[2].findViewById<TextView>(R.id.tv_time).text.toString())

        tap(list[2])
        val post = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.bririra.find.activity.FindDetailsActivity", post.component!!.className)
        assertEquals("7", post.getStringExtra("id"))
        idleUntil { recycler.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.view_not_read)?.visibility == View.INVISIBLE }
        assertEquals(2, backend.state.unread[user.id()])
        val badge = (RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idleUntil { shadowOf(badge).getNotification(123456)?.number == 2 }
    }

    @Test
    fun messagesLeadToTheScreensTheyName() {
        val user = signIn("13900000503")
        AccountBApi.message(backend, user, 1, 1, "关于我们", "")
        AccountBApi.message(backend, user, 1, 8, "本地头条", "").put("circle_id", "3")
        val notice = AccountBApi.message(backend, user, 1, 11, "公告", "")["id"]
        AccountBApi.message(backend, user, 1, 3, "活动", "").put("link_url", "https://www.example/activity")
        AccountBApi.message(backend, user, 2, 1, "零钱到账", "")
        val centre = centre()
        val categories = rows(centre.findViewById(R.id.recyclerView), 2)
        tap(categories[0])
        val system = rows(opened<MessageCategoryActivity>().findViewById(R.id.recycler), 4)
        val started = system.map {
            tap(it)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals("https://www.example/activity", started[0].getStringExtra("url"))
        assertEquals("https://service.example/user/login/information?type=11&id=$notice", started[1].getStringExtra("url"))
        assertEquals("com.bririra.find.activity.ArticalActivity", started[2].component!!.className)
        assertEquals("3", started[2].getStringExtra("id"))
        assertEquals(AboutActivity::class.java.name, started[3].component!!.className)
        tap(categories[1])
        tap(rows(opened<MessageCategoryActivity>().findViewById(R.id.recycler), 1)[0])
        assertEquals(WalletActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun vivoPhonesCanTurnPersonalisedPushOff() {
        ShadowBuild.setManufacturer("vivo")
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null) // utilcode keeps the ROM it found first
        try {
            signIn("13900000504")
            val toggle = centre().findViewById<TextView>(R.id.individuation)
            assertEquals("关闭个性化推送", toggle.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // QMUI's onClick drops taps in its first 200 ms
            tap(toggle)
            assertEquals("开启个性化推送", toggle.text.toString())
            assertEquals(false, UserUtils.getIndividuation())
        } finally {
            ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        }
    }
}
