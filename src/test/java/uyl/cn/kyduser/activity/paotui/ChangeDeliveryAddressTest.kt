package uyl.cn.kyduser.activity.paotui

import android.view.View
import backend.OrderApi
import com.bririra.order.legwork.LegworkActivity
import com.bririra.order.newest
import com.bririra.order.rowOf
import com.bririra.order.tap
import com.ralrarel.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.next
import uyl.cn.kyduser.latestToast
import uyl.cn.kyduser.tap

/** Changing an errand's delivery address from its chat, and the dispatch fee the runner then asks for. */
@RunWith(RobolectricTestRunner::class)
class ChangeDeliveryAddressTest : Errands() {
    @Test
    fun theNewAddressIsSentFromTheChatAndTheRunnersDispatchFeeConfirmed() {
        book("西湖区文三路" to "30.2770,120.1450", "天目山路" to "30.2750,120.1200")
        val id = errand("legwork_pay_status" to "1", "target_user_address" to backend.state.account.addresses[user.id()]!![0])
        OrderApi.setStatus(backend, id, 3)
        val chat = open<LegworkActivity>(id)
        chat.ivAdd!!.tap()
        chat.findViewById<View>(R.id.llChangeDeliveryAdress).tap()
        val change = next<ChangeDeliveryAddressActivity>()
        assertEquals(listOf("修改收货地址", "西湖区文三路1号", "家", "张三 先生  139 0000 0000"),
            listOf(R.id.center_text, R.id.tvOldAdressName, R.id.tvOldAdressType, R.id.tvOldAdressPersonPhone).map { change.text(it) })
        tap(change.findViewById(R.id.btnSure))
        assertEquals("请选择新的收货地址！", latestToast())

        tap(change.findViewById(R.id.llClickAddAdress))
        change.pickAddress("天目山路")
        assertEquals("天目山路2号" to false, change.text(R.id.tvNewAdressName) to change.shown(R.id.rlAddNewAdress))
        tap(change.findViewById(R.id.btnSure))
        idleUntil { change.isFinishing }
        assertEquals("修改成功，请确认调度费", latestToast())
        assertEquals("天目山路2号", id["target_address"])

        close(chat)
        val again = open<LegworkActivity>(id)
        again.rowOf(again.newest(122)).findViewById<View>(R.id.tv_sure_paotui_dispatchFee).tap()
        idleUntil { id["delivery_status"] == "1" }
    }
}
