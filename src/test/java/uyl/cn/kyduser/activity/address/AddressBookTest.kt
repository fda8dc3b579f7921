package uyl.cn.kyduser.activity.address

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.bririra.commondata.bean.AddressListResultBean
import com.jinzhi.baidumap.PositionLogic
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.activity.MainActivity
import uyl.cn.kyduser.activity.backTo
import uyl.cn.kyduser.activity.closeScreens
import uyl.cn.kyduser.activity.confirm
import uyl.cn.kyduser.activity.menu
import uyl.cn.kyduser.activity.next
import uyl.cn.kyduser.activity.tapRight
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** The address book, the address form and the place picker, from the drawer menu. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {
    private val book = TestApp.backend.state.account.addresses

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    /** A user of 西湖区 (330106) with the home screen's menu open, once the device (which may locate) is located there. */
    private fun home(phone: String): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TestApp.backend.state.signIn(phone).info.putAll(mapOf("aid" to 330106, "aname" to "西湖区"))
        signIn(phone)
        return menu().also { idleUntil { PositionLogic.getInstance().areaCode == "330106" } }
    }

    private fun addressBook(phone: String): AddressListActivity {
        tap(home(phone).findViewById(R.id.menu_address_layout))
        return next<AddressListActivity>().also { idleUntil { it.findViewById<RecyclerView>(R.id.recycler).childCount > 0 } }
    }

    /** The shown rows (item views) of the screen's list, laid out. */
    private fun Activity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.recycler)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_person) != null || it.findViewById<View>(R.id.tvAddress) != null }
    }

    private fun Activity.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks the first place the picker lists. */
    private fun AddressDetailActivity.pickPlace() {
        tap(findViewById(R.id.tv_address))
        val picker = next<AddressLocationActivity>()
        idleUntil { picker.rows().isNotEmpty() }
        tap(picker.rows()[0])
        picker.backTo(this, asked = true)
    }

    private fun AddressDetailActivity.fill(name: String, phone: String) {
        findViewById<EditText>(R.id.et_name).setText(name)
        findViewById<EditText>(R.id.et_phone).setText(phone)
    }

    @Test
    fun addressIsAddedWithAPickedPlaceEditedAndDeleted() {
        val list = addressBook("13900005001")
        assertFalse(list.findViewById<View>(R.id.right_text).isShown)
        tap(list.findViewById(R.id.tvAddContact))
        val add = next<AddressDetailActivity>()
        assertEquals("新增地址", add.text(R.id.center_text))
        add.fill("张三", "13900000021")
        add.pickPlace()
        assertEquals("浙江省杭州市西湖区文三路259号", add.text(R.id.tv_address))
        add.findViewById<EditText>(R.id.et_address2).setText("3单元201")
        tap(add.findViewById(R.id.rb_company))
        tap(add.findViewById(R.id.btn_save))
        idleUntil { add.isFinishing }
        assertEquals("添加成功", latestToast())
        add.backTo(list)
        idleUntil { list.rows().size == 1 }
        val row = list.rows()[0]
        assertEquals("浙江省杭州市西湖区文三路259号3单元201", row.text(R.id.tv_address))
        assertEquals("张三 先生  13900000021", row.text(R.id.tv_person))
        assertEquals("公司", row.text(R.id.tv_tag))

        tap(row.findViewById(R.id.iv_edit))
        val edit = next<AddressDetailActivity>()
        assertEquals("编辑地址", edit.text(R.id.center_text))
        assertEquals("3单元201", edit.text(R.id.et_address2))
        assertTrue(edit.findViewById<RadioButton>(R.id.rb_company).isChecked)
        edit.fill("李梅", "13900000021")
        tap(edit.findViewById(R.id.rb_nv))
        tap(edit.findViewById(R.id.btn_save))
        idleUntil { edit.isFinishing }
        edit.backTo(list)
        idleUntil { list.rows().getOrNull(0)?.text(R.id.tv_person) == "李梅 女士  13900000021" }

        list.tapRight() // 编辑
        tap(list.rows()[0].findViewById(R.id.iv_delete))
        confirm("确定要删除该地址吗？")
        idleUntil { list.rows().isEmpty() }
        assertEquals("删除成功", latestToast())
    }

    @Test
    fun pickerSearchesAroundTheMapCentreAndFollowsTheMap() {
        tap(addressBook("13900005002").findViewById(R.id.tvAddContact))
        tap(next<AddressDetailActivity>().findViewById(R.id.tv_location))
        val picker = next<AddressLocationActivity>()
        assertEquals("西湖区", picker.text(R.id.tvArea))
        idleUntil { picker.rows().isNotEmpty() }
        assertEquals(listOf("物美超市(文三路店)"), picker.rows().map { it.text(R.id.tvName) })

        val search = picker.findViewById<EditText>(R.id.etSearch)
        search.setText("医院")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { picker.rows().isEmpty() && picker.text(R.id.tvEmpty) == "暂无搜索结果，可拖动地图选择" }

        search.setText("")
        picker.findViewById<MapView>(R.id.mapView).map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.2695, 120.1465), 18f))
        idleUntil { picker.rows().size > 1 }
        assertEquals("星巴克(曙光路店)", picker.rows()[0].text(R.id.tvName))
        tap(picker.rows()[0])
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun addressNeedsANameAPhoneNumberAndAPlace() {
        tap(addressBook("13900005003").findViewById(R.id.tvAddContact))
        val add = next<AddressDetailActivity>()
        tap(add.findViewById(R.id.btn_save))
        assertEquals("请填写收货人姓名", latestToast())
        add.fill("张三", "")
        tap(add.findViewById(R.id.btn_save))
        assertEquals("请输入您的手机号", latestToast())
        add.fill("张三", "1390000002")
        tap(add.findViewById(R.id.btn_save))
        assertEquals("请选择您的地址", latestToast())
        add.pickPlace()
        add.findViewById<EditText>(R.id.et_address2).setText("1号")
        tap(add.findViewById(R.id.btn_save))
        idleUntil { latestToast() == "请输入正确的手机号" }
        assertFalse(add.isFinishing)
    }

    @Test
    fun aNewDefaultAddressTakesTheMarkAndComesFirstForTheOrderPage() {
        val list = addressBook("13900005004")
        for ((name, default) in listOf("王一" to true, "王二" to false, "王三" to true)) {
            tap(list.findViewById(R.id.tvAddContact))
            val add = next<AddressDetailActivity>()
            add.fill(name, "13900000031")
            add.pickPlace()
            add.findViewById<EditText>(R.id.et_address2).setText("1号")
            add.findViewById<Switch>(R.id.switcher).isChecked = default
            tap(add.findViewById(R.id.btn_save))
            idleUntil { add.isFinishing }
            add.backTo(list)
        }
        idleUntil { list.rows().size == 3 }
        assertEquals(listOf("王三", "王一", "王二"), list.rows().map { it.text(R.id.tv_person).substringBefore(' ') })
        assertEquals(listOf(true, false, false), list.rows().map { it.findViewById<View>(R.id.tv_default).isShown })

        // the store order page asks the book for an address (tag 2)
        ARouter.getInstance().build("/app/AddressListActivity").withInt("tag", 2).navigation(list, 1)
        val picker = next<AddressListActivity>()
        idleUntil { picker.rows().size == 3 }
        tap(picker.rows()[0])
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("王三", (shadowOf(picker).resultIntent.getSerializableExtra("address") as AddressListResultBean).name)
        assertEquals(3, book.values.first { l -> l.any { it["name"] == "王三" } }.size)
    }
}
