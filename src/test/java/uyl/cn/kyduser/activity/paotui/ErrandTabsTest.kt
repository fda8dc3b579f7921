package uyl.cn.kyduser.activity.paotui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SPStaticUtils
import androidx.recyclerview.widget.RecyclerView
import com.bririra.order.idle
import com.flyco.tablayout.CommonTabLayout
import com.luck.picture.lib.config.PictureConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.R
import uyl.cn.kyduser.fragments.Consignment
import uyl.cn.kyduser.home
import uyl.cn.kyduser.tap

/** The home screen's errands tab: "帮我买" and "取送件", each with the "no service" panel its code shows. */
@RunWith(RobolectricTestRunner::class)
class ErrandTabsTest : Errands() {
    @Test
    fun bothErrandTabsShowTheNoServicePanelWhoseButtonOpensTheAgentPage() {
        SPStaticUtils.put("bottom2", true) // the errands tab's guide seen
        val home = home()
        tap(home.findViewById<ViewGroup>(R.id.ll_bottom_tabs).getChildAt(3))
        assertTrue(home.findViewById<View>(R.id.fl_consignment).isShown)
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<Consignment>().single()
        val buy = tabs.mBuyForMeFragment!!.requireView()
        assertTrue(buy.findViewById<View>(R.id.noservece).isShown)
        assertFalse(buy.findViewById<View>(R.id.scrollview).isShown)
        tap(buy.findViewById(R.id.tv_daili))
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.run {
            assertEquals(Intent.ACTION_VIEW to "https://app.example/franchise", action to dataString)
        }
        idle(1000) // the picker drops taps in its first 600 ms
        tap(buy.findViewById(R.id.iv_select_images)) // the form's picture picker shows what was picked
        val picker = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(picture("a.png"))))
        assertEquals(1, buy.findViewById<RecyclerView>(R.id.recyclerView_images).adapter!!.itemCount)

        tap(tabs.requireView().findViewById<CommonTabLayout>(R.id.tablayoutType).getChildAt(1))
        val pickUp = tabs.mPickUpThingFragment!!.requireView()
        assertTrue(pickUp.findViewById<View>(R.id.noservece).isShown)
        assertFalse(pickUp.findViewById<View>(R.id.scrollview).isShown || buy.isShown)
    }
}
