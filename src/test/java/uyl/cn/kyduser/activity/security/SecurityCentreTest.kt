package uyl.cn.kyduser.activity.security

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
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
import uyl.cn.kyduser.activity.backTo
import uyl.cn.kyduser.activity.closeScreens
import uyl.cn.kyduser.activity.confirm
import uyl.cn.kyduser.activity.menu
import uyl.cn.kyduser.activity.next
import uyl.cn.kyduser.activity.tapRight
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap

/** The security centre, opened from the drawer menu: emergency contacts, the safety assistant, the police call. */
@RunWith(RobolectricTestRunner::class)
class SecurityCentreTest {
    private val contacts = TestApp.backend.state.account.contacts

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    private fun centre(): SecurityCenterActivity {
        tap(menu().findViewById(R.id.menu_safe))
        return next()
    }

    /** The contacts screen once its list has come. */
    private fun contactList(): ContactPersonActivity {
        tap(centre().findViewById(R.id.rl_people))
        return next<ContactPersonActivity>().also { l -> idleUntil { l.findViewById<View>(R.id.ll_person_add).isShown || l.rows().isNotEmpty() } }
    }

    private fun ContactPersonActivity.rows(): List<String> {
        val list = findViewById<ListView>(R.id.lv_persons)
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_name_phone).text.toString() }
    }

    private fun ContactPersonEditActivity.fill(name: String, phone: String) {
        findViewById<EditText>(R.id.et_sosadd_name).setText(name)
        findViewById<EditText>(R.id.et_sosadd_phone).setText(phone)
    }

    @Test
    fun contactsAreAddedEditedAndDeletedAndTheAssistantShows() {
        val user = signIn("13900004001")
        val list = contactList()
        tap(list.findViewById(R.id.ll_person_add))
        val add = next<ContactPersonEditActivity>()
        assertFalse(add.findViewById<View>(R.id.tv_delete).isShown)
        add.fill("张三", "13900000011")
        add.tapRight()
        idleUntil { add.isFinishing }
        assertEquals("添加成功", latestToast())
        add.backTo(list, asked = true)
        idleUntil { list.rows() == listOf("张三(13900000011)") }

        list.findViewById<ListView>(R.id.lv_persons).performItemClick(null, 0, 0)
        val edit = next<ContactPersonEditActivity>()
        assertEquals("编辑紧急联系人", edit.findViewById<TextView>(R.id.center_text).text.toString())
        assertEquals("张三", edit.findViewById<EditText>(R.id.et_sosadd_name).text.toString())
        edit.fill("张三", "13900000012")
        edit.findViewById<Switch>(R.id.switcher).isChecked = true
        edit.tapRight()
        idleUntil { edit.isFinishing }
        edit.backTo(list, asked = true)
        idleUntil { list.rows() == listOf("张三(13900000012)") }
        assertEquals(1, contacts[user.id()]!![0]["sharing"])

        list.findViewById<ListView>(R.id.lv_persons).performItemClick(null, 0, 0)
        val delete = next<ContactPersonEditActivity>()
        tap(delete.findViewById(R.id.tv_delete))
        idleUntil { delete.isFinishing }
        delete.backTo(list, asked = true)
        idleUntil { list.rows().isEmpty() }
        assertEquals("删除成功", latestToast())

        val centre = centre()
        tap(centre.findViewById(R.id.rl_safe))
        assertEquals("安全小助手", next<SecurityAssistantActivity>().findViewById<TextView>(R.id.center_text).text.toString())
    }

    @Test
    fun contactNeedsANameAndAPhoneNumberAndThreeAreTheMost() {
        val user = signIn("13900004002")
        val list = contactList()
        tap(list.findViewById(R.id.ll_person_add))
        val add = next<ContactPersonEditActivity>()
        add.fill("", "13900000011")
        add.tapRight()
        assertEquals("请输入紧急联系人名称", latestToast())
        add.fill("李四", "")
        add.tapRight()
        assertEquals("请输入紧急联系人电话", latestToast())
        add.fill("李四", "1390000")
        add.tapRight()
        idleUntil { latestToast() == "请输入正确的手机号" }
        assertFalse(add.isFinishing)

        add.fill("李四", "13900000013")
        add.tapRight()
        idleUntil { add.isFinishing }
        contacts[user.id()]!!.addAll(List(2) { contacts[user.id()]!![0] + ("id" to it) })
        add.backTo(list, asked = true)
        idleUntil { list.rows().size == 3 }
        assertFalse(list.findViewById<View>(R.id.ll_person_add).isShown)
    }

    @Test
    fun policeCallIsConfirmedAndDialledOnlyDuringATrip() {
        val user = signIn("13900004003")
        tap(centre().findViewById(R.id.rl_110))
        val police = next<CallPoliceActivity>()
        idleUntil { police.findViewById<TextView>(R.id.tv_address).text.toString() != "正在定位..." }
        tap(police.findViewById(R.id.tv_police))
        idleUntil { latestToast() == "暂无进行中的行程，如遇紧急情况请直接拨打110" }

        TestApp.backend.state.orders["CTC" + user.id()] = mutableMapOf<String, Any>("order_id" to "CTC" + user.id(), "uid" to user.id(), "status" to 5)
        tap(police.findViewById(R.id.tv_police))
        confirm("是否确认拨打110报警电话")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:110", dial.data.toString())
        assertTrue(police.findViewById<ListView>(R.id.lv_persons).adapter.isEmpty)
    }
}
