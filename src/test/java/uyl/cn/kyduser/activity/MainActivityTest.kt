package uyl.cn.kyduser.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import backend.Backend
import backend.ImApi
import backend.State
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.SPStaticUtils
import com.bririra.commondata.utils.UserUtils
import com.bririra.market.MarketActivity
import com.bririra.order.dialog.MessageDialog
import com.hyphenate.chat.EMClient
import com.jinzhi.baidumap.PositionLogic
import com.ralrarel.dialog.TipsDialog
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uyl.cn.kyduser.App
import uyl.cn.kyduser.ModuleType
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.service.GetLocationService
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.view.MainBottomView
import uyl.cn.kyduser.tap
import java.time.Duration

/** The home screen: map, voice orders, stores around, guide tips, location tracking. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = TestApp.backend
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val voice = location + arrayOf(Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @After
    fun tearDown() = App.getInstance().signOut()

    /** The home screen with the given permissions granted; the guide already seen unless asked for. */
    private fun home(vararg permissions: String, guideSeen: Boolean = true): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        if (guideSeen) SPStaticUtils.put("tipDache", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Ready to order: module switches arrived and the position known. */
    private fun ready() = idleUntil { App.getInstance().checkModuleSwitchBoolean(ModuleType.CZC) && UserUtils.lat > 0 }

    /** Holds the mic 1.5 s (recording starts 300 ms after the press; under 1 s is dropped) and lets go. */
    private fun holdMic(home: MainActivity) {
        val mic = home.findViewById<View>(R.id.iv_record_voice)
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The user's order once the backend has filled it in ("number" is its last field). */
    private fun orderOf(user: State.User): Map<String, Any>? = backend.state.orders.values.firstOrNull { it["uid"] == user.id() && it["number"] != null }

    @Test
    fun spokenTaxiOrderIsCreatedAtTheCurrentPosition() {
        val user = signIn("13900000201")
        val home = home(*voice)
        ready()
        holdMic(home)
        idleUntil { orderOf(user) != null }
        val order = orderOf(user)!!
        assertTrue((order["order_id"] as String).startsWith("CTC"))
        assertEquals("1", order["type"])
        assertEquals("1", order["audio_length"])
        assertTrue((order["audio"] as String).startsWith(backend.baseUrl() + "files/"))
        assertEquals("30.2741", order["place_lat"])
        assertEquals(user.info["phone"], order["place_phone"])
    }

    @Test
    fun spokenErrandIsABuyForMeOrder() {
        val user = signIn("13900000202")
        val home = home(*voice)
        ready()
        tap(home.findViewById<MainBottomView>(R.id.ll_bottom_sheet).getTagItem(3))
        holdMic(home)
        idleUntil { orderOf(user) != null }
        val order = orderOf(user)!!
        assertTrue((order["order_id"] as String).startsWith("PTO"))
        assertEquals("4", order["type"])
        assertEquals("1", order["errand_type"])
    }

    @Test
    fun signedOutMicAsksToSignIn() {
        val home = home(*voice)
        home.findViewById<View>(R.id.iv_record_voice).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_dialog_confirm))
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun micOfAModuleClosedInTheAreaSaysSoAndRecordsNothing() {
        signIn("13900000203")
        UserUtils.setUserInfo(UserUtils.getUserData().copy(aid = 330110))
        val home = home(*voice)
        idleUntil { App.getInstance().checkModuleSwitch(ModuleType.CZC).msg == "此模块本地区暂未开放" }
        val mic = home.findViewById<View>(R.id.iv_record_voice)
        assertFalse(mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        assertEquals("此模块本地区暂未开放", latestToast())
    }

    @Test
    fun orderOfABannedAccountShowsTheReason() {
        val user = signIn("13900000204")
        user.info["blacklist"] = 1
        val home = home(*voice)
        ready()
        holdMic(home)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_tips_dialog_tips)?.text?.isNotEmpty() == true }
        assertEquals("您的账号已被限制下单，如有疑问请联系客服",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips_dialog_tips).text.toString())
        assertTrue(backend.state.orders.values.none { it["uid"] == user.id() })
    }

    @Test
    fun storesAroundAreOnTheMapAndATapLeadsIntoTheStore() {
        val home = home(*location)
        ready()
        tap(home.findViewById<MainBottomView>(R.id.ll_bottom_sheet).getTagItem(1))
        // the store of the backend's data near the user: 古荡便利店
        home.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.283, 120.121), 17f))
        val mapView = home.findViewById<View>(R.id.mapView)
        idleUntil {
            val x = mapView.width / 2f
            val y = mapView.height / 2f
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
            home.findViewById<TextView>(R.id.tvName)?.text == "古荡便利店"
        }
        tap(home.findViewById(R.id.btGoShop))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button's debounce ends: taps work again
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MarketActivity::class.java.name, store.component!!.className)
        assertEquals("102", store.getStringExtra("storeId"))
        assertEquals(1, store.getIntExtra("storeType", 0))
    }

    @Test
    fun theStoresLeaveTheMapOnTheTaxiTab() {
        val home = home(*location)
        ready()
        val tabs = home.findViewById<MainBottomView>(R.id.ll_bottom_sheet)
        tap(tabs.getTagItem(1))
        val markers = AMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(home.map) as List<*>
        idleUntil { markers.isNotEmpty() }
        tap(tabs.getTagItem(0))
        assertTrue(markers.isEmpty())
    }

    @Test
    fun firstSignedInVisitGuidesThroughTheHomeThenTheMenu() {
        signIn("13900000205")
        val home = home(guideSeen = false)
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            val tip = ShadowDialog.getLatestDialog()
            assertTrue(tip is TipsDialog && tip.isShowing)
            tip.dismiss()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(SPStaticUtils.getBoolean("tipDache"))
        val drawer = home.findViewById<DrawerLayout>(R.id.drawerLayout)
        val screen = home.window.decorView
        repeat(3) { // the drawer slides as it is drawn
            screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the menu's own guide
    }

    @Test
    fun theMapShowsWhereTheUserIs() {
        val home = home(*location)
        idleUntil { home.currentAddressDetail != null }
        assertNotNull(home.mListener)
        assertTrue(home.currentAddressDetail!!.contains("杭州市"))
        assertEquals("30.2741", UserUtils.lat.toString())
    }

    @Test
    fun signedInHomeTracksThePosition() {
        signIn("13900000206")
        val home = home(*location)
        idleUntil { UserUtils.lat > 0 }
        assertEquals(30.2741, PositionLogic.getInstance().lat, 1e-9)
        assertEquals("330106", UserUtils.getLocationAdCode())
        assertEquals(GetLocationService::class.java.name, shadowOf(home).nextStartedService.component!!.className)
    }

    @Test
    fun trackingSendsThePositionAtMostOnceAMinute() {
        val user = signIn("13900000207")
        Robolectric.buildService(GetLocationService::class.java).create()
        idleUntil { user.info["lat"] == "30.2741" }
        user.info["lat"] = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("", user.info["lat"])
    }

    @Test
    fun chatMessageArrivingOverImShowsAsABanner() {
        val user = signIn("13900000208")
        val home = home()
        idleUntil { EMClient.getInstance().isConnected } // the menu signs in to IM with the user's refresh
        val message = """{"M":"到了吗","P":"CTC202401011","S":1,"I":"","N":"王师傅","T":1700000000,"L":0,"Y":""}"""
        ImApi.deliver(backend, user.uuid(), "driver", Backend.GSON.toJson(mapOf("Y" to "T", "F" to "driver", "I" to "m1", "C" to message)))
        idleUntil { home.supportFragmentManager.findFragmentByTag("edit")?.view != null }
        val banner = home.supportFragmentManager.findFragmentByTag("edit") as MessageDialog
        assertEquals("王师傅", banner.requireView().findViewById<TextView>(R.id.tvName).text.toString())
    }
}
