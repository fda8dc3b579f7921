package com.bririra.market

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.commondata.bean.AreaChangeEvent
import com.bririra.market.activity.SearchActivity
import com.bririra.market.fragment.StoreFragment
import com.ralrarel.base.BaseActivity
import com.ralrarel.startBackend
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A screen to hold the store list (the home screen that holds it is another area's, not in this build). */
class StoreListHost : BaseActivity() {
    override fun getLayoutId() = com.ralrarel.R.layout.lb_toolbar
}

/** The store list as written: the area's name, the sort tabs, "no service" in place of stores, the area and search buttons. */
@RunWith(RobolectricTestRunner::class)
class StoreListTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        closeScreens()
        backend.stop()
    }

    @Test
    fun storeListShowsTheAreaAndNoServiceAndFollowsAreaChanges() {
        signIn(backend)
        val host = start(StoreListHost::class.java)
        val list = ARouter.getInstance().build("/market/StoreFragment").withInt("type", 1).navigation() as StoreFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        idle()
        val view = list.requireView()
        val city = view.findViewById<TextView>(R.id.tvCity)
        val noService = { view.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<TextView>(com.ralrarel.R.id.tv_empty_data) }
        assertEquals("西湖区", city.text.toString())
        assertEquals("当前区域暂未开通服务", noService().text.toString())

        val sort = view.findViewById<ViewGroup>(R.id.layoutSort)
        sort.getChildAt(1).tap()
        assertEquals(Color.parseColor("#89b929"), (sort.getChildAt(1) as TextView).currentTextColor)
        assertEquals(Color.parseColor("#333333"), (sort.getChildAt(0) as TextView).currentTextColor)
        assertEquals("当前区域暂未开通服务", noService().text.toString())

        EventBus.getDefault().post(AreaChangeEvent(2, 330105, "拱墅区"))
        assertEquals("拱墅区", city.text.toString())

        val app = shadowOf(RuntimeEnvironment.getApplication())
        city.tap()
        assertEquals("uyl.cn.kyduser.activity.authentication.ChangeCityActivity" to 2, app.nextStartedActivity.let { it.component!!.className to it.getIntExtra("fromType", 0) })
        view.findViewById<View>(R.id.layoutSearch).tap()
        assertEquals(SearchActivity::class.java.name to 1, app.nextStartedActivity.let { it.component!!.className to it.getIntExtra("shop_type", 0) })
    }
}
