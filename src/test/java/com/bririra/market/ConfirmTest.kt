package com.bririra.market

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.bririra.commondata.bean.AddressListResultBean
import com.bririra.market.activity.ConfirmActivity
import com.bririra.market.activity.OrderDetailsActivity
import com.bririra.market.bean.PreResultBean
import com.bririra.market.dialog.PayDialog
import com.bririra.market.dialog.TimeSelectDialog
import com.google.gson.Gson
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rxhttp.wrapper.param.RxHttp

/** Confirming an order and the order details as written. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ConfirmTest {
    private lateinit var backend: Backend
    private lateinit var orderId: String

    @Before
    fun setUp() {
        backend = startBackend()
        signIn(backend)
        orderId = RxHttp.postForm("store/preOrder").add("id", "101").add("type", "2")
            .add("goods", """[{"id":"g1011","number":2,"spec":[]}]""")
            .asResponse(PreResultBean::class.java).blockingFirst().order_id
    }

    @After
    fun tearDown() {
        closeScreens()
        backend.stop()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    @Test
    fun confirmShowsTheOrderTakesAnAddressDeliveryOrPickupATimeAndPayEndsUnpaid() {
        val confirm = open<ConfirmActivity>("/market/ConfirmActivity") { withString("storeId", "101").withString("order_id", orderId) }
        idleUntil { confirm.text(R.id.tvReceiveTime).isNotEmpty() }
        idle()
        assertEquals("大约30分钟送达", confirm.text(R.id.tvReceiveTime))
        assertEquals("¥3.00", confirm.text(R.id.tvPeisongfei))
        assertEquals("¥39.00", confirm.text(R.id.tvGoodsPrice2))
        assertEquals("黄龙小厨", confirm.text(R.id.tvStore))
        val row = confirm.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals("36.00", row.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertTrue(confirm.shown(R.id.layoutAdress) && !confirm.shown(R.id.layoutSend2))

        confirm.findViewById<View>(R.id.layoutAdress).tap()
        val asked = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(2, asked.intent.getIntExtra("tag", 0))
        val address = Gson().fromJson("""{"id":"7","name":"张三","sex":1,"phone":"13900000001","address":"黄龙路1号","address_detail":"3单元"}""",
            AddressListResultBean::class.java)
        shadowOf(confirm).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("address", address))
        assertEquals("黄龙路1号3单元", confirm.text(R.id.tvAdress))
        assertEquals("张三 先生 13900000001", confirm.text(R.id.tvUser))
        assertTrue(confirm.shown(R.id.layoutSend2) && !confirm.shown(R.id.layoutAdress))

        confirm.findViewById<View>(R.id.btUser).tap()
        assertTrue(confirm.shown(R.id.layoutUser) && !confirm.shown(R.id.layoutSend) && !confirm.shown(R.id.layoutPeisong))
        confirm.findViewById<View>(R.id.btSend).tap()
        assertTrue(confirm.shown(R.id.layoutSend) && !confirm.shown(R.id.layoutUser))

        confirm.findViewById<View>(R.id.tvChooseTime).tap()
        val times = confirm.popup<TimeSelectDialog>()!!
        val rows = times.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(10, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(3)!!.itemView.tap()
        times.findViewById<View>(R.id.tv_confirm).tap()
        assertEquals("选中3", lastToast())

        confirm.findViewById<View>(R.id.btPay).tap()
        confirm.popup<PayDialog>()!!.findViewById<View>(R.id.layoutWechat).tap()
        idleUntil { lastToast() == "无法调起微信支付" }
        confirm.findViewById<View>(R.id.btPay).tap()
        confirm.popup<PayDialog>()!!.findViewById<View>(R.id.layoutAlipay).tap()
        idleUntil { lastToast() == "支付取消" }
        assertFalse(backend.state.market.orders.getValue(orderId).paid)
    }

    @Test
    fun orderDetailsShowTheTitleAndTheRowsAsWritten() {
        val details = open<OrderDetailsActivity>("/market/OrderDetailsActivity") { withString("order_id", orderId) }
        idle()
        assertEquals("订单详情", details.text(com.ralrarel.R.id.center_text))
        val rows = details.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(5, rows.adapter!!.itemCount)
        assertEquals("", rows.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
    }
}
