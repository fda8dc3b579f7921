package com.ralrarel.base

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.network.view.NetWorkLoadingView
import com.ralrarel.R
import com.ralrarel.ShellActivity
import com.ralrarel.ShellFragment
import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.callbck.JsonCallbackNoBindContext
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun shell(intent: Intent? = null) = Robolectric.buildActivity(ShellActivity::class.java, intent).setup().get()

    private fun hudShown(activity: ShellActivity): Boolean {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).any { content.getChildAt(it) is NetWorkLoadingView }
    }

    @Test
    fun shellShowsTheScreenLayoutWithTitleAndBackArrow() {
        val activity = shell()
        val content = activity.findViewById<ViewGroup>(R.id.content)
        assertEquals(1, content.childCount)
        assertEquals("标题", activity.findViewById<TextView>(R.id.center_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.left_img).visibility)
        activity.findViewById<View>(R.id.left_bar).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun routeCarriesExtrasIntoTheScreenAndArgumentsIntoTheFragment() {
        val host = shell()
        ARouter.getInstance().build("/test/shell").withString("name", "张三")
            .withString("user", """{"id":"7","phone":"13800000009"}""").navigation(host)
        val started = shadowOf(host).nextStartedActivity
        val target = shell(started)
        assertEquals("张三", target.name)
        assertEquals("13800000009", target.user!!.phone)

        val fragment = ARouter.getInstance().build("/test/fragment").withInt("type", 2).navigation() as ShellFragment
        target.supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
        assertEquals(2, fragment.type)
        assertEquals(1, fragment.firstVisible)
        assertEquals(1, fragment.requireView().findViewById<ViewGroup>(R.id.content).childCount)
    }

    @Test
    fun postDataShowsTheHudUntilTheReplyIsIn() {
        UserUtils.login(backend.state.signIn("13800000003").token)
        val activity = shell()
        var reply: ResponseBean<UserInfoResultBean>? = null
        activity.postData("user/userInfo", null, object : DialogCallback<ResponseBean<UserInfoResultBean>>(activity) {
            override fun onSuccess(json: ResponseBean<UserInfoResultBean>) {
                reply = json
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hudShown(activity))
        idleUntil { reply != null }
        assertEquals(100, reply!!.code)
        assertEquals("13800000003", reply!!.data.phone)
        idleUntil { !hudShown(activity) }
    }

    @Test
    fun uploadedFilesComeBackAsUrls() {
        UserUtils.login(backend.state.signIn("13800000004").token)
        val activity = shell()
        val file = File(activity.cacheDir, "photo.png").apply { writeText("png bytes") }
        var urls: List<String>? = null
        activity.postDataWithFile(listOf(file), object : JsonCallbackNoBindContext<ResponseBean<List<String>>>() {
            override fun onSuccess(json: ResponseBean<List<String>>) {
                urls = json.data
            }
        })
        idleUntil { urls != null }
        assertEquals(1, urls!!.size)
    }
}
