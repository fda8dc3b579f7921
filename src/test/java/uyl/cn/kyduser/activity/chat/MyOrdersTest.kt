package uyl.cn.kyduser.activity.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.bririra.order.legwork.LegworkActivity
import com.bririra.order.tap
import com.flyco.tablayout.CommonTabLayout
import com.ralrarel.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.MainActivity
import uyl.cn.kyduser.bean.MyOrderResultBean

/** My orders, from the drawer menu: the user's orders by tab, a tap opens the order's chat, a finished one is deleted by a long press. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest : AppChat() {
    @Test
    fun ordersAreListedByTabOpenTheirChatAndFinishedOnesAreDeleted() {
        val going = order("CTC", 3)
        val done = order("PTO", 10)
        val cancelled = order("CTC")
        backend.state.orders[cancelled]!!["status"] = 2
        SPStaticUtils.put("tipDache", true) // the home screen's guide seen
        val home = start<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        home.findViewById<View>(R.id.iv_menu).tap()
        home.findViewById<View>(R.id.menu_orderlist).tap()
        val page = start<MyOrderListActivity>(idleUntilStarted())
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        fun shown() = (page.adapter.data as List<MyOrderResultBean>).map { it.order_id }
        fun tab(i: Int) = (page.findViewById<CommonTabLayout>(R.id.tl_6) as ViewGroup).getChildAt(i).tap()
        fun row(i: Int): View {
            idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun deleting() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvDelete) != null }
        idleUntil { shown() == listOf(cancelled, done, going) }
        tab(1)
        idleUntil { shown() == listOf(going) }
        tab(2)
        idleUntil { shown() == listOf(cancelled, done) }

        row(1).tap()
        idleUntilStarted().run { assertEquals(LegworkActivity::class.java.name to done, component!!.className to getStringExtra("orderId")) }

        tab(1)
        idleUntil { shown() == listOf(going) }
        row(0).performLongClick()
        assertNull(deleting())
        tab(2)
        idleUntil { shown() == listOf(cancelled, done) }
        row(0).performLongClick()
        deleting()!!.findViewById<View>(R.id.tvDelete).tap()
        idleUntil { shown() == listOf(done) }
        assertEquals(1, backend.state.orders[cancelled]!!["deleted"])
    }
}
