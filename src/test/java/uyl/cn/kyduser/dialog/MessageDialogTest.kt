package uyl.cn.kyduser.dialog

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bririra.order.bean.BaseTransferBean
import com.google.gson.Gson
import com.ralrarel.idleUntil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.signIn

/** The new-message banner the home screen shows for a chat message App hands on. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {
    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    @Test
    fun voiceMessageBannerShowsItsLengthAndIsSwipedAway() {
        signIn("13900001201")
        val home = home()
        val voice = """{"M":"","P":"CTC202405011","S":21,"I":"","N":"王师傅","T":1714528800,"L":12,"Y":"https://files.example/v.aac"}"""
        EventBus.getDefault().post(Gson().fromJson(voice, BaseTransferBean::class.java))
        idleUntil { home.supportFragmentManager.findFragmentByTag("edit")?.view != null }
        val banner = home.supportFragmentManager.findFragmentByTag("edit")!!.requireView()
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.rlType).visibility)
        assertEquals("12″", banner.findViewById<TextView>(R.id.tvAudioTime).text.toString())
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        idleUntil { home.supportFragmentManager.findFragmentByTag("edit") == null }
    }
}
