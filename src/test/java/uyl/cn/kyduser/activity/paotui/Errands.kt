package uyl.cn.kyduser.activity.paotui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.OrderApi
import backend.PaotuiApi
import com.bririra.order.OrderChat
import com.jinzhi.baidumap.PositionLogic
import com.luck.picture.lib.entity.LocalMedia
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.address.AddressListActivity
import uyl.cn.kyduser.activity.closeScreens
import uyl.cn.kyduser.activity.next
import uyl.cn.kyduser.tap
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import uyl.cn.kyduser.closeScreens as closeShown

/** An errand test: the order chats' setting (a backend of its own, a signed-in user) with the device in Hangzhou and no night surcharge. */
open class Errands : OrderChat() {
    @Before
    fun start() {
        setUp()
        PositionLogic.getInstance().apply { lat = 30.2741; lng = 120.1296; provinceName = "浙江省"; cityName = "杭州市"; areaName = "西湖区" }
        nightHours(0, 0)
    }

    @After
    fun stop() {
        closeShown()
        closeScreens()
        tearDown()
    }

    /** The night surcharge's hours (from == to: never). */
    fun nightHours(from: Int, to: Int) {
        @Suppress("UNCHECKED_CAST")
        (PaotuiApi.DATA["night"] as MutableMap<String, Any>).apply { put("from", from); put("to", to) }
    }

    /** The user's address book: these places (name to "lat,lng"), the first the default, the n-th at "n号". */
    fun book(vararg places: Pair<String, String>) {
        backend.state.account.addresses[user.id()] = CopyOnWriteArrayList(places.mapIndexed { i, (name, at) ->
            mutableMapOf<String, Any?>("id" to backend.state.nextId(), "name" to "张三", "sex" to 1, "phone" to "13900000000", "area" to "",
                "address" to name, "address_detail" to "${i + 1}号", "address_name" to "家", "address_type" to 1, "def" to if (i == 0) 1 else 0,
                "lat" to at.substringBefore(","), "lng" to at.substringAfter(","), "aid" to "330106")
        })
    }

    /** A new errand of the user as a voice order leaves it (order.json's errand: to be completed and paid). */
    fun errand(vararg fields: Pair<String, Any?>): String = (OrderApi.create(backend, user, "PTO").apply { putAll(fields) }["order_id"] as String)

    /** The user's errand orders. */
    fun errands() = backend.state.orders.values.filter { it["uid"] == user.id() && (it["order_id"] as String).contains("PTO") }

    /** Picks the address book's row of this place on the address screen the form opened, and goes back to the form. */
    fun Activity.pickAddress(place: String) {
        val book = next<AddressListActivity>()
        val list = book.findViewById<RecyclerView>(R.id.recycler)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_address)?.text?.contains(place) == true }
        idleUntil { row() != null }
        tap(row()!!)
        book.answer(this)
    }
}

/** This screen has finished: parent gets its result. */
fun Activity.answer(parent: Activity) {
    check(isFinishing)
    shadowOf(parent).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
}

/** A picked picture as the picker (after compressing) hands it on. */
fun picture(name: String): LocalMedia {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
    return LocalMedia.create().apply { realPath = file.path; path = file.path; compressPath = file.path; isCompressed = true; mimeType = "image/png" }
}

fun intentOf(type: Class<*>): Intent = Intent(RuntimeEnvironment.getApplication(), type)

/** The view of the (framework) dialog fragment of this tag once it shows. */
fun Activity.dialogView(tag: String): View {
    idleUntil { fragmentManager.findFragmentByTag(tag)?.view != null }
    return fragmentManager.findFragmentByTag(tag).view!!
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
