package uyl.cn.kyduser.activity.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountApi
import com.bririra.web.WebActivity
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
import uyl.cn.kyduser.R
import uyl.cn.kyduser.TestApp
import uyl.cn.kyduser.activity.closeScreens
import uyl.cn.kyduser.activity.menu
import uyl.cn.kyduser.activity.next
import uyl.cn.kyduser.signIn
import uyl.cn.kyduser.tap
import java.time.Duration

/** The wallet, from the drawer menu: what is left of each prize, counted down on its last day. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @After
    fun tearDown() {
        closeScreens()
        App.getInstance().signOut()
    }

    @Test
    fun walletShowsWhatIsLeftAndCountsTheLastDayDown() {
        val user = signIn("13900006001")
        for ((name, seconds) in listOf("5元红包" to 5 * 86400L, "2元红包" to 2 * 86400L + 600, "1元红包" to 3600L, "过期红包" to -60L)) {
            AccountApi.credit(TestApp.backend, user, name, name.take(1) + ".00", seconds, "https://rules.example/$name")
        }
        tap(menu().findViewById(R.id.menu_wallet))
        val wallet = next<WalletActivity>()
        val list = wallet.findViewById<RecyclerView>(R.id.recycler)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvName) != null }
        fun text(row: Int, id: Int) = rows()[row].findViewById<TextView>(id).text.toString()
        idleUntil { rows().size == 3 }
        assertEquals(listOf("5元红包", "2元红包", "1元红包"), rows().indices.map { text(it, R.id.tvName) })
        assertEquals("5.00", text(0, R.id.tvMoney))
        assertTrue(text(0, R.id.tvTips), text(0, R.id.tvTips).matches(Regex("\\d\\d月\\d\\d日领取，\\d\\d月\\d\\d日到期")))
        assertTrue(text(1, R.id.tvTips).endsWith("领取，还有2天过期啦！"))
        val countdown = text(2, R.id.tvTips)
        assertTrue(countdown, countdown.matches(Regex("\\d\\d月\\d\\d日领取，还有\\(0[01]:[0-5]\\d:[0-5]\\d\\)过期啦！")))
        shadowOf(wallet.mainLooper).idleFor(Duration.ofSeconds(2))
        assertTrue(text(2, R.id.tvTips) != countdown)
        shadowOf(wallet.mainLooper).idleFor(Duration.ofHours(1))
        idleUntil { rows().size == 2 } // the last one ran out

        tap(rows()[0].findViewById(R.id.llRule))
        val rule = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, rule.component!!.className)
        assertEquals("https://rules.example/5元红包", rule.getStringExtra("url"))
    }
}
