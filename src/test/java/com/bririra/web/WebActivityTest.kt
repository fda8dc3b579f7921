package com.bririra.web

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririra.commondata.utils.UserUtils
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.SplashActivity
import uyl.cn.kyduser.activity.about.AboutActivity
import uyl.cn.kyduser.activity.message.MessageCategoryActivity
import uyl.cn.kyduser.activity.userInfo.LogOffActivity
import uyl.cn.kyduser.activity.wallet.WalletActivity
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.time.Duration

/** The web page (/Web/WebActivity) as each of its callers opens it: their title, their url, nothing fetched. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        App.getInstance().signOut()
    }

    /** The page the screen opened: the title it shows and the url its WebView was given. */
    private fun opened(from: Activity): Pair<String, String> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        return page.findViewById<TextView>(R.id.center_text).text.toString() to
                shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    /** The list's row once it holds the view id (the reply is in: an empty view goes first). */
    private fun row(list: RecyclerView, position: Int, id: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(id) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun everyCallerOpensThePageWithItsTitleAndUrl() {
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() } // the splash stays on its consent
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).first { it.text is Spanned }
        val links = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)
        links[0].onClick(message)
        assertEquals("服务协议" to "https://usersapi.example/user/login/about?table=3", opened(splash))
        links[1].onClick(message)
        assertEquals("隐私政策" to "https://usersapi.example/user/login/about?table=4", opened(splash))

        signIn("13900000501")
        UserUtils.setUserInfo(UserUtils.getUserData()!!.copy(aid = 330106))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val pages = mapOf(R.id.aboutus_layout to ("关于我们" to "https://usersapi.app.example/user/login/about?table=7"),
            R.id.menu_aboutus_product_layout to ("产品简介" to "https://usersapi.app.example/user/login/about?table=6"),
            R.id.tv_xieyi to ("服务协议" to "https://usersapi.app.example/user/login/about?table=3&aid=330106"),
            R.id.tv_yinsi to ("隐私政策" to "https://usersapi.app.example/user/login/about?table=4"))
        for ((view, page) in pages) {
            tap(about.findViewById(view))
            assertEquals(page, opened(about))
        }
        val logOff = Robolectric.buildActivity(LogOffActivity::class.java).setup().get()
        tap(logOff.findViewById(R.id.tvAgreement))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app-wide click debounce ends
        assertEquals("详情" to "https://api.example/user/login/about?table=13", opened(logOff))

        // the wallet and the message list as a backend of this test has them
        val backend = startBackend()
        try {
            UserUtils.login(backend.state.signIn("13900000501").token)
            backend.route("user/my_wallet") {
                listOf(mapOf("name" to "新人红包", "price" to "5.00", "rule_content_url" to "https://rules.example/new",
                    "ex_time" to 3600, "create_time" to "1700000000", "end_time" to "1700003600"))
            }
            backend.route("orderx/message_list") {
                listOf(mapOf("list" to listOf(
                    mapOf("id" to "31", "type" to 11, "title" to "公告", "brief" to "", "create_time1" to "今天", "circle_id" to "",
                        "link_url" to "", "extend_id" to "", "is_read" to 1),
                    mapOf("id" to "32", "type" to 3, "title" to "活动", "brief" to "", "create_time1" to "今天", "circle_id" to "",
                        "link_url" to "https://www.example/act/32", "extend_id" to "", "is_read" to 1),
                    mapOf("id" to "33", "type" to 4, "title" to "通知", "brief" to "", "create_time1" to "今天", "circle_id" to "",
                        "link_url" to "", "extend_id" to "", "is_read" to 1))))
            }
            val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().visible().get()
            tap(row(wallet.findViewById(R.id.recycler), 0, R.id.llRule).findViewById(R.id.llRule))
            assertEquals("活动规则" to "https://rules.example/new", opened(wallet))

            val list = Robolectric.buildActivity(MessageCategoryActivity::class.java,
                Intent().putExtra("type", "1").putExtra("title", "系统消息")).setup().visible().get()
            listOf("https://service.example/user/login/information?type=11&id=31", "https://www.example/act/32",
                "https://service.example/user/login/information?id=33").forEachIndexed { i, url ->
                tap(row(list.findViewById(R.id.recycler), i, R.id.tv_title))
                assertEquals("详情" to url, opened(list))
            }
        } finally {
            backend.stop()
        }
    }
}
