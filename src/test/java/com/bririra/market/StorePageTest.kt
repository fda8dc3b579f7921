package com.bririra.market

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import com.bririra.market.dialog.BusyDialog
import com.bririra.market.view.main.MerchantTitleLayout
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.param.RxHttp

/** The store page: details, favourite on and off, the coupon, the activity button. */
@RunWith(RobolectricTestRunner::class)
class StorePageTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        closeScreens()
        backend.stop()
    }

    @Test
    fun storePageShowsDetailsCollectsAndClaimsTheCoupon() {
        val user = signIn(backend)
        val page = open<MarketActivity>("/market/MarketActivity") { withString("storeId", "101").withInt("storeType", 2) }
        val name = page.findViewById<TextView>(R.id.tv_shop_name)
        idleUntil { name.text.isNotEmpty() }
        assertEquals("黄龙小厨", name.text.toString())
        assertEquals("月售1260", page.findViewById<TextView>(R.id.tvSale).text.toString())
        assertEquals("起送¥20.00", page.findViewById<TextView>(R.id.tvStartPrice).text.toString())
        assertEquals("满30减5", page.findViewById<TextView>(R.id.tvFullMoney).text.toString())
        assertNull(page.popup<BusyDialog>())
        val title = page.findViewById<MerchantTitleLayout>(R.id.layTitle)
        assertFalse(title.collection)

        val collections = backend.state.market.collections
        page.findViewById<ImageView>(R.id.right_img).tap()
        idleUntil { title.collection }
        assertEquals(mapOf("101" to "2"), collections[user.id()])
        val listed = RxHttp.postForm("member/collectionList").asResponseList(Map::class.java).blockingFirst()
        assertEquals(listOf("黄龙小厨"), listed.map { it["name"] })
        page.findViewById<ImageView>(R.id.right_img).tap()
        idleUntil { !title.collection }
        assertTrue(collections[user.id()]!!.isEmpty())

        val claim = page.findViewById<TextView>(R.id.tvGetCount)
        claim.tap()
        idleUntil { claim.text == "已领" }
        assertFalse(claim.isEnabled)
        assertTrue(backend.state.market.coupons.contains(user.id() + "/c1011"))

        page.findViewById<TextView>(R.id.btjoin).tap()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.bririra.act.activity.ChangeActivity", started.component!!.className)
    }

    @Test
    fun busyStoreSaysSoAndAStoreWithoutOfferHasNoCouponRow() {
        signIn(backend)
        val page = open<MarketActivity>("/market/MarketActivity") { withString("storeId", "102").withInt("storeType", 1) }
        idleUntil { page.popup<BusyDialog>() != null }
        assertFalse(page.findViewById<View>(R.id.layoutFull).isShown)
        page.popup<BusyDialog>()!!.findViewById<TextView>(R.id.tv_confirm).tap()
        assertNull(page.popup<BusyDialog>())
    }
}
