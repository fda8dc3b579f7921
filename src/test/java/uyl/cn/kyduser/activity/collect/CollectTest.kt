package uyl.cn.kyduser.activity.collect

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.closeScreens
import uyl.cn.kyduser.home
import uyl.cn.kyduser.opened
import uyl.cn.kyduser.rows
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.time.Duration
import java.util.Collections

/** The favourite stores: list, edit and delete, a tap into the store. */
@RunWith(RobolectricTestRunner::class)
class CollectTest {
    private val backend = TestApp.backend

    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    /** Taps a button of utilcode's global debounce and lets the debounce end. */
    private fun press(view: View) {
        tap(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun favouritesAreEditedDeletedAndOpenTheirStore() {
        val user = signIn("13900000701")
        backend.state.market.collections[user.id()] = Collections.synchronizedMap(linkedMapOf("101" to "2", "102" to "1"))
        tap(home(menu = true).findViewById(R.id.menu_collect))
        val collect = opened<CollectActivity>()
        val recycler = collect.findViewById<RecyclerView>(R.id.recycler)
        val list = rows(recycler, 2)
        assertEquals("古荡便利店", list[0].findViewById<TextView>(R.id.tvName).text.toString())
        tap(list[1])
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("101" to 2, store.getStringExtra("storeId") to store.getIntExtra("storeType", 0))

        press(collect.findViewById(R.id.right_text)) // 编辑
        tap(list[0].findViewById(R.id.iv_check))
        val delete = collect.findViewById<TextView>(R.id.btDelete)
        assertEquals("删除(1)", delete.text.toString())
        press(delete)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_dialog_confirm))
        idleUntil { recycler.adapter!!.itemCount == 1 }
        assertEquals(mapOf("101" to "2"), backend.state.market.collections[user.id()])
        assertEquals(View.GONE, delete.visibility)
        assertEquals("删除", delete.text.toString())
    }
}
