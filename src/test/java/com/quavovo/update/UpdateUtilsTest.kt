package com.quavovo.update

import android.view.View
import android.widget.TextView
import backend.Backend
import com.ralrarel.R
import com.ralrarel.ShellActivity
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
class UpdateUtilsTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        CustUpdateFragment.isShow = false // a screen another test left open may hold the update prompt
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun newerServerVersionOffersTheUpdateAndDownloadsItsApk() {
        val activity = Robolectric.buildActivity(ShellActivity::class.java).setup().get()
        var need: Boolean? = null
        UpdateUtils.checkUpdate(activity, "site/get_version", "1", true, false) { need = it }
        idleUntil { need != null }
        assertEquals(true, need)
        val dialog = activity.supportFragmentManager.findFragmentByTag("CustUpdateFragment") as CustUpdateFragment
        val view = dialog.requireView()
        assertEquals("kyduser1.0.1", view.findViewById<TextView>(R.id.tv_tips_dialog_title).text.toString())

        view.findViewById<View>(R.id.tv_tips_dialog_confirm).performClick()
        val apk = File(activity.externalCacheDir, "uyl.cn.kyduser_1.0.1.apk")
        idleUntil { view.findViewById<TextView>(R.id.download_progress_text).text == "下载完成" }
        assertEquals("apk of version 1.0.1", apk.readText())
        assertTrue(shadowOf(activity.application).nextStartedActivity.data.toString().endsWith(apk.name))
    }
}
