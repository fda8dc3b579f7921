package uyl.cn.kyduser.activity.userInfo

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.bririra.commondata.utils.UserUtils
import com.ralrarel.idleUntil
import com.yanzhenjie.album.AlbumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.activity.LoginActivity
import uyl.cn.kyduser.activity.about.AboutActivity
import uyl.cn.kyduser.activity.closeScreens
import uyl.cn.kyduser.activity.confirm
import uyl.cn.kyduser.activity.menu
import uyl.cn.kyduser.activity.next
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.io.File
import java.time.Duration

/** The profile and log-off, opened from the drawer menu. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    private fun profile(): UseSetActivity {
        tap(menu().findViewById(R.id.ll_userpanel))
        return next<UseSetActivity>().also { p -> idleUntil { p.text(R.id.tvUserName).isNotEmpty() } }
    }

    private fun UseSetActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun profileChangesNameAndSexAndTheHeadImageGoesUpOnceAPictureIsPicked() {
        val user = signIn("13900003001")
        val profile = profile()
        assertEquals("用户3001", profile.text(R.id.tvUserName))
        assertEquals("男", profile.text(R.id.tvUserSex))

        tap(profile.findViewById(R.id.linUserName))
        val name = next<UserInfoSetActivity>()
        assertEquals("用户3001", name.findViewById<EditText>(R.id.editText).text.toString())
        name.findViewById<EditText>(R.id.editText).setText("王五")
        tap(name.findViewById(R.id.button))
        idleUntil { name.isFinishing }
        assertEquals("修改成功", latestToast())

        tap(profile.findViewById(R.id.linUserSex))
        val sex = next<SexSetActivity>()
        assertTrue(sex.findViewById<RadioButton>(R.id.rb_nan).isChecked) // the user is a man
        tap(sex.findViewById(R.id.rb_nv))
        tap(sex.findViewById(R.id.button))
        idleUntil { sex.isFinishing }
        assertEquals(2, user.info["sex"])

        // the head image: a picture of the device picked in the album goes up and shows
        val picture = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/head.png")
        picture.parentFile!!.mkdirs()
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(profile.findViewById(R.id.linUserHead))
        val album = next<AlbumActivity>()
        val grid = album.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as GridView
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        idleUntil { user.info["headimg"] != "" }
        idleUntil { profile.text(R.id.tvUserName) == "王五" && profile.text(R.id.tvUserSex) == "女" }
        idleUntil { (profile.findViewById<ImageView>(R.id.ivUserHead).drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.RED }
    }

    @Test
    fun nameEditorSendsNothingUnchangedOrBlank() {
        signIn("13900003002")
        tap(profile().findViewById(R.id.linUserName))
        val name = next<UserInfoSetActivity>()
        tap(name.findViewById(R.id.button))
        assertEquals("当前信息未被修改", latestToast())
        name.findViewById<EditText>(R.id.editText).setText("  ")
        tap(name.findViewById(R.id.button))
        assertEquals("请输入", latestToast())
        assertFalse(name.isFinishing)
    }

    @Test
    fun logOffNeedsTheAgreementThenRemovesTheUserAndSignsOut() {
        val user = signIn("13900003003")
        tap(menu().findViewById(R.id.menu_aboutus_layout))
        val about = next<AboutActivity>()
        tap(about.findViewById(R.id.tv_logoff))
        val logOff = next<LogOffActivity>()
        tap(logOff.findViewById(R.id.btn_confirm))
        assertEquals("请阅读并同意《示例出行平台注销账号须知》", latestToast())

        shadowOf(logOff.mainLooper).idleFor(Duration.ofSeconds(1)) // the buttons' shared debounce
        logOff.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        tap(logOff.findViewById(R.id.btn_confirm))
        idleUntil { !TestApp.backend.state.byPhone.containsKey("13900003003") }
        confirm("注销账号成功，欢迎您再次使用示例出行！")
        assertFalse(UserUtils.isLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertNotEquals(user.id(), TestApp.backend.state.signIn("13900003003").id()) // a new sign-in is a new user
        shadowOf(logOff.mainLooper).idleFor(Duration.ofSeconds(1)) // the global debounce ends before the next test
    }
}
