package com.bririra.find

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Reply
import backend.State
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.find.activity.ArticalActivity
import com.bririra.find.activity.FindDetailsActivity
import com.bririra.find.activity.FindMainActivity
import com.bririra.find.activity.MyFindActivity
import com.bririra.find.activity.XianQuanPublishActivity
import com.bririra.find.fragment.FindFragment
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The social feed's screens, started by their routes as the app does, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class FindTest {
    private lateinit var backend: Backend
    private lateinit var me: State.User
    private lateinit var other: State.User

    @Before
    fun setUp() {
        backend = startBackend()
        me = backend.state.signIn("13800000001")
        me.info["circle_aname"] = "西湖区"
        other = backend.state.signIn("13800000002")
        UserUtils.login(me.token)
        UserUtils.setUserInfo(Gson().fromJson(Gson().toJson(me.info), UserInfoResultBean::class.java))
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } } // off EventBus, which outlives the test
        backend.stop()
    }

    /** A request as a client of that token sends it; the reply's data, or its code when it failed. */
    private fun call(path: String, token: String?, vararg form: Pair<String, Any>): Any? {
        val body = FormBody.Builder().apply { token?.let { add("token", it) }; form.forEach { add(it.first, it.second.toString()) } }.build()
        val reply = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(body).build()).execute().body!!.string()
        return JSONObject(reply).let { if (it.getInt("code") == 100) it.opt("data") else it.getInt("code") }
    }

    private fun feed(token: String?, category: Int) =
        call("county_circle/circleList", token, "type" to 1, "category_id" to category, "page" to 1, "limit" to 50) as JSONArray

    private fun details(id: Any) = call("county_circle/circleDetails", me.token, "id" to id, "category_id" to 1) as JSONObject

    /** Navigates as the app does and builds the screen the route started. */
    private fun <T : Activity> open(path: String, extras: Postcard.() -> Postcard = { this }): ActivityController<T> {
        ARouter.getInstance().build(path).extras().navigation()
        return started()
    }

    /** Builds the screen the app asked for last, with the intent it was started by. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(): ActivityController<T> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { screens += it }
    }

    /** A tap, then the time the app's click debouncing waits for. */
    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun startedClass(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun tapText(activity: Activity, text: String) = tap(find(activity.window.decorView, text)!!)

    /** Types into the popup's text box and sends it. */
    private fun send(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.etComment).setText(text)
        tap(activity.findViewById(R.id.btnSubmit))
    }

    /** A finger dragging the view by dy (down > 0: refresh, up < 0: more). */
    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
    }

    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tab(home: FindMainActivity, category: Int) =
        home.supportFragmentManager.fragments.filterIsInstance<FindFragment>().first { it.category_id == category }

    private fun names(tab: FindFragment) = tab.adapter.data.map { it.name }

    @Test
    fun feedHomeShowsTheFourTabsTheAreaAndTheRedDotForNewsOnMyPosts() {
        val post = call("county_circle/circleAdd", me.token, "name" to "我的第一条")!!
        val screen = open<FindMainActivity>("/find/FindMainActivity") { withInt("pos", 2) }
        val home = screen.get()
        idleUntil { names(tab(home, 2)).isNotEmpty() }
        assertEquals("发现", home.binding.centerText.text.toString())
        assertEquals("西湖区", home.binding.rightText.text.toString())
        val tabs = (0 until home.binding.tablayout.childCount).map { (home.binding.tablayout.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("全部", "线圈", "头条", "景点"), tabs)
        assertEquals(2, home.binding.viewpager.currentItem)
        assertEquals(listOf("降温来了，这份出行提示请收好", "区政务服务中心延长周末办理时间"), names(tab(home, 2)))
        assertEquals(View.GONE, home.binding.ivRemindXianquan.visibility)

        call("county_circle/circleComment", other.token, "id" to post, "content" to "不错", "scene" to 1)
        screen.pause().resume()
        idleUntil { home.binding.ivRemindXianquan.visibility == View.VISIBLE }

        tap(home.binding.ivAdd)
        assertEquals(XianQuanPublishActivity::class.java.name, startedClass())
        tap(home.binding.layoutMine)
        assertEquals(MyFindActivity::class.java.name, startedClass())
    }

    @Test
    fun feedListRefreshesLoadsMoreLikesAndHidesAPostOnFeedback() {
        repeat(21) { call("county_circle/circleAdd", other.token, "name" to "帖子 ${it + 1}") }
        val home = open<FindMainActivity>("/find/FindMainActivity") { withInt("pos", 1) }.get()
        val posts = tab(home, 1)
        idleUntil { posts.adapter.data.size == 20 }
        assertEquals("帖子 21", names(posts).first())

        call("county_circle/circleAdd", other.token, "name" to "新帖")
        drag(posts.binding.smartRefresh, 400f)
        idleUntil { names(posts).first() == "新帖" }
        assertEquals(20, posts.adapter.data.size)

        posts.binding.recyclerView.scrollToPosition(19)
        idleUntil { !posts.binding.recyclerView.canScrollVertically(1) }
        drag(posts.binding.smartRefresh, -400f)
        idleUntil { posts.adapter.data.size == 25 } // 22 published and the 3 of the reference data
        assertEquals("周末在西溪湿地划船，芦花开得正好", names(posts).last())

        posts.binding.recyclerView.scrollToPosition(0)
        idleUntil { posts.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        tap(row(posts.binding.recyclerView, 0).findViewById(R.id.ivIsZAN))
        idleUntil { row(posts.binding.recyclerView, 0).findViewById<TextView>(R.id.tvLikeNum).text.toString() == "1" }
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast())

        row(posts.binding.recyclerView, 0).performLongClick()
        tap(home.findViewById(R.id.bt1))
        idleUntil { names(posts).first() == "帖子 21" }
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast())
        val left = feed(me.token, 1)
        assertFalse((0 until left.length()).any { left.getJSONObject(it).getString("name") == "新帖" })
        assertEquals("新帖", feed(other.token, 1).getJSONObject(0).getString("name")) // hidden for me only
    }

    @Test
    fun postDetailsCommentReplyLikeShareAndDeleteOfMyOwnPost() {
        val video = backend.baseUrl() + "files/clip.mp4"
        val post = call("county_circle/circleAdd", me.token, "name" to "傍晚的湖边", "images" to "$video,${backend.baseUrl()}files/find_image.png")!!
        val screen = open<FindDetailsActivity>("/find/FindDetailsActivity") {
            withString("id", post.toString()).withString("category_id", "1").withInt("mine", 1)
        }
        val page = screen.get()
        idleUntil { page.binding.tvContent.text.toString() == "傍晚的湖边" }
        assertEquals("1/2", page.binding.tvNumber.text.toString())
        assertEquals("西湖区", page.binding.userAd.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the first page's video starts after its wait
        val player = JZVideoPlayerManager.getCurrentJzvd()
        assertEquals(video, player.currentUrl)
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState)

        tap(page.binding.findBootom.findViewById(R.id.layoutComment))
        send(page, "真好看")
        idleUntil { page.binding.tvCommentNums.text.toString() == "共 1 条评论" }
        tap(row(page.binding.recyclerView, 0))
        send(page, "谢谢")
        idleUntil { ShadowToast.getTextOfLatestToast() == "回复成功!" }
        val thread = details(post).getJSONArray("comment_list")
        assertEquals("真好看", thread.getJSONObject(0).getString("content"))
        assertEquals("谢谢", thread.getJSONObject(0).getJSONArray("comment_list").getJSONObject(0).getString("content"))
        assertTrue(find(row(page.binding.recyclerView, 0), "谢谢") != null)

        tap(page.findViewById(R.id.ivZan))
        idleUntil { page.findViewById<TextView>(R.id.tvZan).text.toString() == "1" }
        tap(page.findViewById(R.id.ivShare))
        tapText(page, "微信好友")
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())

        tap(page.binding.ivDelete)
        tapText(page, "确定")
        idleUntil { page.isFinishing }
        assertEquals(0, call("county_circle/circleDetails", me.token, "id" to post))
    }

    @Test
    fun myPostsListsOnlyMineAndDeletesOne() {
        call("county_circle/circleAdd", me.token, "name" to "第一条")
        call("county_circle/circleAdd", me.token, "name" to "第二条")
        call("county_circle/circleAdd", other.token, "name" to "别人的")
        val mine = open<MyFindActivity>("/find/MyFindActivity").get()
        idleUntil { mine.adapter.data.size == 2 }
        assertEquals(listOf("第二条", "第一条"), mine.adapter.data.map { it.name })

        row(mine.binding.recyclerView, 0).performLongClick()
        idleUntil { row(mine.binding.recyclerView, 0).findViewById<View>(R.id.layoutDelete).visibility == View.VISIBLE }
        tap(row(mine.binding.recyclerView, 0).findViewById(R.id.iv_del))
        tapText(mine, "确定")
        idleUntil { mine.adapter.data.size == 1 }
        val left = call("county_circle/circleList", me.token, "type" to 2) as JSONArray
        assertEquals(1, left.length())
        assertEquals("第一条", left.getJSONObject(0).getString("name"))

        tap(mine.binding.navigationBar.rightImg)
        assertEquals(XianQuanPublishActivity::class.java.name, startedClass())
    }

    @Test
    fun publishSendsTextAndPicturesAndRefusesAnEmptyPost() {
        val publish = open<XianQuanPublishActivity>("/find/XianQuanPublishActivity").get()
        tap(publish.binding.butPublish)
        assertTrue(find(publish.window.decorView, "写点文字或添加图片后再发布吧") != null)
        tapText(publish, "知道了")
        assertNull(find(publish.window.decorView, "写点文字或添加图片后再发布吧"))

        val photo = File(publish.cacheDir, "lake.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        idleUntil { publish.binding.lRecyclerView.findViewHolderForAdapterPosition(0) != null }
        tap(row(publish.binding.lRecyclerView, 0))
        val picker = shadowOf(publish).nextStartedActivity
        val picked = LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/png" }
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        assertEquals(2, publish.binding.lRecyclerView.adapter!!.itemCount)
        publish.binding.etPublish.setText("  湖边散步  ")
        tap(publish.binding.butPublish)
        idleUntil { publish.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())

        val row = feed(me.token, 1).getJSONObject(0)
        assertEquals("湖边散步", row.getString("name"))
        val image = details(row.getString("id")).getJSONArray("images").getJSONObject(0).getString("url")
        assertEquals(listOf<Byte>(1, 2, 3), OkHttpClient().newCall(Request.Builder().url(image).build()).execute().body!!.bytes().toList())
    }

    @Test
    fun headlineOpensTheArticlePageWithItsBodyViewsAndLikes() {
        val home = open<FindMainActivity>("/find/FindMainActivity") { withInt("pos", 2) }.get()
        val news = tab(home, 2)
        idleUntil { news.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        tap(row(news.binding.recyclerView, 1))
        val article = started<ArticalActivity>().get()
        idleUntil { article.binding.tvTitle.text.toString() == "区政务服务中心延长周末办理时间" }
        assertEquals("头条", article.binding.navigationBar.centerText.text.toString())
        assertEquals("浏览 121", article.binding.tvLookNum.text.toString())
        assertTrue(shadowOf(article.binding.webView).lastLoadDataWithBaseURL.data.contains("周六上午开放"))

        tap(article.findViewById(R.id.ivZan))
        idleUntil { article.findViewById<TextView>(R.id.tvZan).text.toString() == "4" }
        idleUntil { row(news.binding.recyclerView, 1).findViewById<TextView>(R.id.tvLikeNum).text.toString() == "4" }
    }

    @Test
    fun aLikeTogglesAndReachesTheSamePostInEveryTabAndNoOtherRow() {
        val home = open<FindMainActivity>("/find/FindMainActivity").get()
        val all = tab(home, 0)
        val posts = tab(home, 1)
        idleUntil { all.adapter.data.size == 7 && posts.adapter.data.size == 3 }
        val at = names(all).indexOf("文三路新开的面馆，排队半小时") // row 4 here, row 0 in 线圈
        fun likes(tab: FindFragment) = tab.adapter.data.map { it.like_num }
        all.binding.recyclerView.scrollToPosition(at)
        idleUntil { all.binding.recyclerView.findViewHolderForAdapterPosition(at) != null }

        tap(row(all.binding.recyclerView, at).findViewById(R.id.ivIsZAN))
        idleUntil { all.adapter.data[at].like_num == 1 }
        assertEquals(listOf(1, 5, 12), likes(posts))
        assertEquals(1, feed(me.token, 1).getJSONObject(0).getInt("u_is_like"))

        tap(row(all.binding.recyclerView, at).findViewById(R.id.ivIsZAN))
        idleUntil { all.adapter.data[at].like_num == 0 }
        assertEquals("取消点赞成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(0, 5, 12), likes(posts))
        assertEquals(0, feed(me.token, 1).getJSONObject(0).getInt("like_num"))
    }

    @Test
    fun commentsAreTopLevelNewestFirstAndRepliesStayInTheirThread() {
        val page = open<FindDetailsActivity>("/find/FindDetailsActivity") { withString("id", "1").withString("category_id", "1") }.get()
        idleUntil { page.binding.tvContent.text.isNotEmpty() }
        val bar = page.binding.findBootom.findViewById<View>(R.id.layoutComment)
        tap(bar)
        send(page, "第一条评论")
        idleUntil { page.binding.tvCommentNums.text.toString() == "共 1 条评论" }
        tap(bar)
        send(page, "第二条评论")
        idleUntil { page.binding.tvCommentNums.text.toString() == "共 2 条评论" }
        tap(row(page.binding.recyclerView, 1)) // a reply to the first comment
        send(page, "回复一")
        idleUntil { find(row(page.binding.recyclerView, 1), "回复一") != null }
        tap(find(row(page.binding.recyclerView, 1), "回复一")!!.parent.parent as View) // a reply to that reply
        send(page, "回复二")
        idleUntil { find(row(page.binding.recyclerView, 1), "回复二") != null }

        val thread = details(1).getJSONArray("comment_list")
        assertEquals(listOf("第二条评论", "第一条评论"), (0 until thread.length()).map { thread.getJSONObject(it).getString("content") })
        assertEquals(0, thread.getJSONObject(0).getJSONArray("comment_list").length())
        val replies = thread.getJSONObject(1).getJSONArray("comment_list")
        assertEquals(listOf("回复一", "回复二"), (0 until replies.length()).map { replies.getJSONObject(it).getString("content") })
        assertEquals(2, details(1).getInt("comment_count"))

        backend.route("county_circle/circleDetails") { throw Reply(0, "网络繁忙") } // a page whose details did not load
        val failed = open<FindDetailsActivity>("/find/FindDetailsActivity") { withString("id", "1").withString("category_id", "1") }.get()
        tap(failed.binding.findBootom.findViewById(R.id.layoutComment))
        send(failed, "第三条评论")
        idleUntil { ShadowToast.getTextOfLatestToast() == "评论成功!" }
        tap(failed.findViewById(R.id.ivZan))
        idleUntil { ShadowToast.getTextOfLatestToast() == "点赞成功！" }
    }

    @Test
    fun signedOutTheFeedStillShowsButLikesAndTheRedDotNeedAUser() {
        UserUtils.loginOut()
        val home = open<FindMainActivity>("/find/FindMainActivity") { withInt("pos", 1) }.get()
        val posts = tab(home, 1)
        idleUntil { posts.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertEquals(3, posts.adapter.data.size)
        tap(row(posts.binding.recyclerView, 0).findViewById(R.id.ivIsZAN))
        idleUntil { true }
        assertEquals(0, posts.adapter.data[0].like_num)
        assertEquals(0, feed(null, 1).getJSONObject(0).getInt("like_num"))
        assertEquals(View.GONE, home.binding.ivRemindXianquan.visibility)
        assertEquals(-1, call("iteration/coil_prompt", null))
    }
}
