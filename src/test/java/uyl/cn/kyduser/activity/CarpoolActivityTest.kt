package uyl.cn.kyduser.activity

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririra.commondata.Constants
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
import uyl.cn.kyduser.App
import uyl.cn.kyduser.ModuleType
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.opened
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.io.File
import java.time.Duration

/** The carpool hall: a spoken carpool order, listed in the area for others to hear and join. */
@RunWith(RobolectricTestRunner::class)
class CarpoolActivityTest {
    private val backend = TestApp.backend

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    @Test
    fun aSpokenCarpoolIsListedInTheAreaHeardAndJoined() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val owner = signIn("13900000901")
        val home = home()
        idleUntil { App.getInstance().checkModuleSwitchBoolean(ModuleType.SFC) && PositionLogic.getInstance().areaName == "西湖区" }
        tap(home.findViewById(R.id.tv_carpool))
        val hall = opened<CarpoolActivity>()
        val mic = hall.findViewById<View>(R.id.btnAudio) // held 1.5 s: recording starts 300 ms after the press
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idleUntil { backend.state.orders.values.any { it["uid"] == owner.id() } }
        val order = backend.state.orders.values.first { it["uid"] == owner.id() }
        assertEquals(listOf("3", "西湖区", "1"), listOf(order["type"], order["area"], order["audio_length"]))

        val rider = signIn("13900000902")
        val refresh = hall.findViewById<View>(R.id.refreshLayout) // pulled down
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        val list = hall.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.getChildAt(0)?.findViewById<View>(R.id.tvOrderId) != null } // the empty view until then
        val card = list.getChildAt(0)
        assertEquals(order["order_id"], card.findViewById<TextView>(R.id.tvOrderId).text.toString())
        assertEquals("还差3人，快加入吧!", card.findViewById<TextView>(R.id.tvDesc).text.toString())
        tap(card.findViewById(R.id.ivVoice))
        val clip = File(Environment.getExternalStorageDirectory().path + Constants.VOICE_CACHE_DIR)
        val audio = (order["audio"] as String).substringAfterLast("/")
        idleUntil { clip.exists() && clip.readBytes().contentEquals(backend.state.files[audio]) }
        tap(card.findViewById(R.id.tvJoin))
        idleUntil { backend.state.accountB.messages[owner.id()] != null } // the server adds the passenger, then tells the owner
        assertTrue((order["passengers"] as List<*>).contains(rider.id()))
        assertEquals("有乘客加入了您的拼车", backend.state.accountB.messages[owner.id()]!!.last()["brief"])
    }
}
