package uyl.cn.kyduser.activity.chat

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.bririra.order.idle
import com.bririra.order.legwork.LegworkActivity
import com.bririra.order.taxi.TATActivity
import com.bririra.order.tap
import com.jinzhi.baidumap.PositionLogic
import com.ralrarel.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import backend.Reply
import uyl.cn.kyduser.R
import uyl.cn.kyduser.handler
import uyl.cn.kyduser.latestToast

/** The position, video and map screens and the driver and runner pages, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class MapScreensTest : AppChat() {
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Suppress("UNCHECKED_CAST")
    private fun markers(map: AMap) = AMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>

    private fun LatLng.near(lat: Double, lng: Double) = Math.abs(latitude - lat) < 1e-6 && Math.abs(longitude - lng) < 1e-6

    @Test
    fun aSentPositionIsShownOnTheMap() {
        val screen = navigate<PosActivity>("/app/PosActivity") { withString("lat", "30.2695").withString("lng", "120.1465") }
        assertEquals("位置", screen.text(R.id.center_text))
        val map = screen.findViewById<MapView>(R.id.mapView).map
        idleUntil { markers(map).isNotEmpty() }
        assertTrue(markers(map)[0].position.near(30.2695, 120.1465))
        idle()
        assertTrue(map.cameraPosition.target.near(30.2695, 120.1465))
        assertEquals(18f, map.cameraPosition.zoom)
    }

    @Test
    fun aVideoMessagePlays() {
        val screen = navigate<VideoActivity>("/app/VideoActivity") { withString("url", "http://example.com/v.mp4") }
        val player = screen.findViewById<JZVideoPlayerStandard>(R.id.jz_video)
        assertEquals("http://example.com/v.mp4", player.currentUrl.toString())
        assertNotEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState)
    }

    @Test
    fun aMapPositionIsConfirmedAsTheDevicesPosition() {
        PositionLogic.getInstance().address = "杭州市西湖区文三路"
        val screen = navigate<SendPostionMapViewActivity>("/app/SendPostionMapViewActivity")
        screen.findViewById<View>(R.id.right_bar).tap()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(screen).resultIntent.run {
            assertEquals(listOf("30.2741", "120.1296", "杭州市西湖区文三路"), listOf(getStringExtra("lat"), getStringExtra("lon"), getStringExtra("address")))
        }
    }

    @Test
    fun theRunnersPositionIsShownFromTheErrandChatAndRefreshed() {
        val id = order("PTO", 3)
        open<LegworkActivity>(id).binding.tvPTLocation.tap()
        val screen = start<ShowCarPostionActivity>(idleUntilStarted())
        assertEquals("李小哥" to "闪电跑腿", screen.text(R.id.tvName) to screen.text(R.id.tvCompany))
        val map = screen.map!!
        idleUntil { markers(map).isNotEmpty() && markers(map)[0].snippet != null }
        assertTrue(markers(map)[0].position.near(30.2790, 120.1420))
        assertEquals("距您约1.7公里", screen.text(R.id.tvContent))
        backend.state.positions["runner"] = doubleArrayOf(30.2745, 120.1300)
        screen.findViewById<View>(R.id.ll_refresh).tap()
        idleUntil { screen.text(R.id.tvContent) == "距您约76米" } // the ride: 1.3 times the straight line
        assertTrue(markers(map)[0].position.near(30.2745, 120.1300))
    }

    @Test
    fun theTaxiDriverMovesSmoothlyOnTheMapFromTheTaxiChat() {
        ShadowChoreographer.setPaused(true) // frames come as the clock moves, not all at once
        val id = order("CTC", 3)
        open<TATActivity>(id).binding.showCarActualtime.tap()
        val screen = start<DriverSmoothMoveActivity>(idleUntilStarted())
        idleUntil { screen.text(R.id.tv_name) == "王师傅" }
        assertEquals("浙A·D1234", screen.text(R.id.tvNumber))
        val car = markers(screen.map!!)[0]
        assertTrue(car.position.near(30.2800, 120.1600))
        backend.state.positions["driver"] = doubleArrayOf(30.2900, 120.1700)
        idle(DriverSmoothMoveActivity.POLL_MS)
        idleUntil { !car.position.near(30.2800, 120.1600) }
        assertTrue(car.position.latitude < 30.2900) // on its way
        idle(DriverSmoothMoveActivity.POLL_MS)
        assertTrue(car.position.near(30.2900, 120.1700))

        val info = backend.handler("legwork/getErrandInfo")
        backend.route("legwork/getErrandInfo") { throw Reply(0, "司机不在线") } // one poll without a position
        idle(DriverSmoothMoveActivity.POLL_MS)
        idleUntil { latestToast() == "获取司机位置失败" }
        backend.route("legwork/getErrandInfo", info)
        backend.state.positions["driver"] = doubleArrayOf(30.3000, 120.1800)
        idle(DriverSmoothMoveActivity.POLL_MS)
        idleUntil { !car.position.near(30.2900, 120.1700) } // polled again
    }

    @Test
    fun theTaxiDriversPageShowsTheScoreTheirUsersGave() {
        val rated = order("CTC", 10)
        say(rated, 33, """{"S":33,"T":1,"F":4,"M":"请对本次服务进行评价","P":{"TAPS":[]}}""", "system")
        backend.state.orders[rated]!!["status"] = 11
        val id = order("CTC", 9)
        open<TATActivity>(id).binding.showCarActualtime.tap()
        val page = start<DriverInfoActivity>(idleUntilStarted())
        assertEquals("王师傅" to "浙A·D1234", page.text(R.id.tvName) to page.text(R.id.tvInfo))
        idleUntil { page.text(R.id.tvScore) == "4.0分" }
        assertEquals(4f, page.findViewById<RatingBar>(R.id.ratingBar).rating)
        assertEquals("完成1单 · 1人评价", page.text(R.id.tvOrders))
    }

    @Test
    fun theRunnersPageAfterTheErrandShowsTheCompany() {
        val id = order("PTO", 10)
        open<LegworkActivity>(id).binding.tvPTLocation.tap()
        val page = start<LegworkInfoActivity>(idleUntilStarted())
        assertEquals("跑腿信息", page.text(R.id.center_text))
        assertEquals("李小哥" to "闪电跑腿", page.text(R.id.tvName) to page.text(R.id.tvInfo))
        idleUntil { page.text(R.id.tvScore) == "5.0分" }
        assertEquals("完成1单 · 0人评价", page.text(R.id.tvOrders))
    }
}
