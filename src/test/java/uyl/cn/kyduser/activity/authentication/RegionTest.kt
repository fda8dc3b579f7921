package uyl.cn.kyduser.activity.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.commondata.utils.UserUtils
import com.bririra.find.activity.FindMainActivity
import com.jinzhi.baidumap.PositionLogic
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.ChooseCityActivity
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.opened
import uyl.cn.kyduser.rows
import uyl.cn.kyduser.show
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** Regions: the home region, the circle's area, a region level with its A-Z bar, a district of the current city. */
@RunWith(RobolectricTestRunner::class)
class RegionTest {
    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    /** The rows of a region list laid out now, by name. */
    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.tvItemRegion)?.text?.toString()
    }

    /** Taps the level's row on the screen, picks the region named in the list it opens and hands it back. */
    private fun pick(screen: Activity, level: Int, name: String) {
        tap(screen.findViewById(level))
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val regions = show(RegionActivity::class.java, request)
        val list = regions.findViewById<RecyclerView>(R.id.rv_address)
        idleUntil { name in names(list) }
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvItemRegion)?.text == name })
        shadowOf(screen).receiveResult(request, shadowOf(regions).resultCode, shadowOf(regions).resultIntent)
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun aNewUserSetsTheHomeRegionBeforeLeaving() {
        val user = signIn("13900000801")
        tap(home(menu = true).findViewById(R.id.menu_choose_region))
        val choose = opened<ChooseRegionActivity>()
        choose.onBackPressed()
        assertEquals("请先完善城市信息哦", latestToast())
        pick(choose, R.id.rl_province, "浙江省")
        idleUntil { text(choose, R.id.tv_area) == "上城区" } // the first city and district follow the province
        pick(choose, R.id.rl_city, "宁波市")
        idleUntil { text(choose, R.id.tv_area) == "海曙区" }
        tap(choose.findViewById(R.id.btn_confirm))
        idleUntil { choose.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        assertEquals(listOf(330000, "宁波市", 330203), listOf(user.info["pid"], user.info["cname"], user.info["aid"]))
        assertEquals("海曙区", UserUtils.getUserData()!!.aname)
    }

    @Test
    fun theCirclesAreaStartsFromTheHomeRegionAndIsSavedForTheFeed() {
        val user = signIn("13900000802")
        UserUtils.setUserInfo(UserUtils.getUserData()!!.copy(pid = 330000, pname = "浙江省", cid = 330100, cname = "杭州市", aid = 330106, aname = "西湖区"))
        val find = show(FindMainActivity::class.java)
        tap(find.findViewById(R.id.right_text))
        val change = opened<ChangeCityActivity>()
        assertEquals("西湖区", text(change, R.id.tv_area))
        pick(change, R.id.rl_area, "滨江区")
        tap(change.findViewById(R.id.btn_submit))
        idleUntil { change.isFinishing }
        assertEquals(listOf("330100", "滨江区"), listOf(user.info["circle_cid"], user.info["circle_aname"]))
        assertEquals("滨江区", find.findViewById<TextView>(R.id.right_text).text.toString())
    }

    @Test
    fun storeAndMealAreasAreSavedApart() {
        val user = signIn("13900000803")
        UserUtils.setUserInfo(UserUtils.getUserData()!!.copy(pid = 330000, pname = "浙江省", cid = 330100, cname = "杭州市", aid = 330106, aname = "西湖区"))
        for (fromType in 2..3) {
            ARouter.getInstance().build("/app/ChangeCityActivity").withInt("fromType", fromType).navigation()
            val change = opened<ChangeCityActivity>()
            tap(change.findViewById(R.id.btn_submit))
            idleUntil { change.isFinishing }
        }
        assertEquals(listOf("330106", "330106", ""), listOf(user.info["shop_aid"], user.info["meal_aid"], user.info["circle_aid"]))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun regionsAreGroupedUnderTheirPinyinInitial() {
        val regions = show(RegionActivity::class.java, Intent().putExtra("type", "a").putExtra("id", "330100"))
        val list = regions.findViewById<RecyclerView>(R.id.rv_address)
        val rows = rows(list, 14).drop(1) // the list's own header row first
        assertEquals(listOf("滨江区", "淳安县", "富阳区", "拱墅区", "建德市", "临安区", "临平区", "钱塘区", "上城区", "桐庐县"),
            names(list).take(10))
        val heads = rows.map { it.findViewById<TextView>(R.id.tvItemRegionPy) }.filter { it.visibility == View.VISIBLE }
        assertEquals("BCFGJLQSTXY", heads.joinToString("") { it.text })
    }

    @Test
    fun theSideBarJumpsToALetter() {
        val regions = show(RegionActivity::class.java, Intent().putExtra("type", "a").putExtra("id", "330100"))
        val list = regions.findViewById<RecyclerView>(R.id.rv_address)
        idleUntil { "滨江区" in names(list) }
        assertTrue("余杭区" !in names(list))
        val bar = regions.findViewById<View>(R.id.sidebar)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, bar.height * 24.5f / 27, 0)) // "Y"
        assertEquals("Y", regions.findViewById<TextView>(R.id.group_dialog).text.toString())
        idleUntil { "余杭区" in names(list) }
    }

    @Test
    fun aDistrictOfTheCurrentCityIsPicked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = home()
        idleUntil { PositionLogic.getInstance().cityName == "杭州市" }
        tap(home.findViewById(R.id.tv_city))
        val choose = opened<ChooseCityActivity>()
        val cells = rows(choose.findViewById(R.id.recyclerView), 13)
        tap(cells[2])
        tap(choose.findViewById(R.id.right_text))
        assertEquals("330106", shadowOf(choose).resultIntent.getStringExtra("id"))
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        assertEquals("西湖区", home.findViewById<TextView>(R.id.tv_city).text.toString())
    }
}
