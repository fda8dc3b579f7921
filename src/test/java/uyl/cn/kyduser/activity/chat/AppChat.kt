package uyl.cn.kyduser.activity.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.ChatApi
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.order.OrderChat
import com.bririra.order.utils.MessageUtil
import com.jinzhi.baidumap.PositionLogic
import com.bririra.order.idle
import com.bririra.order.idleUntilGet
import com.ralrarel.idleUntil
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.RxHttpPlugins
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The old order chat (ChatActivity2) and the other screens of this package, on the order chats' backend and user. */
open class AppChat : OrderChat() {
    private val started = mutableListOf<ActivityController<*>>()

    /** The order chats' setting-up, with the device at the test position (its last fix). */
    @Before
    fun begin() {
        setUp()
        PositionLogic.getInstance().lat = 30.2741
        PositionLogic.getInstance().lng = 120.1296
    }

    /** Ends the screens, then the order chats' setting-up. */
    @After
    fun closeAll() {
        runCatching { MessageUtil.getInstance().HideMessage() }
        started.forEach { runCatching { it.pause().stop().destroy() } }
        tearDown()
    }

    fun controllerOf(screen: Activity) = started.first { it.get() === screen }

    fun idleUntilStarted(): Intent = idleUntilGet { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** AMap's static map service answers a 3x3 picture; asked gets each picture's location. */
    fun staticMap(asked: (String) -> Unit) {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 3, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor { chain ->
            val url = chain.request().url
            if (url.host != "restapi.amap.com") return@addInterceptor chain.proceed(chain.request())
            asked(url.queryParameter("location")!!)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(png.toResponseBody("image/png".toMediaType())).build()
        }.build())
    }

    /** Navigates to path as the app does and starts the screen it asked for. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> navigate(path: String, extras: Postcard.() -> Postcard = { this }): T {
        ARouter.getInstance().build(path).extras().navigation()
        return start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Starts the screen the intent names; closeAll() ends it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).also { started += it }.setup().get()

    /** The store page's chat of the order, once its details and records are shown. */
    fun chat(orderId: String): ChatActivity2 {
        val chat = navigate<ChatActivity2>("/app/ChatActivity2") { withString("orderId", orderId) }
        idleUntil { chat.orderBean != null && chat.messages.size == backend.state.chat[orderId].orEmpty().size }
        idle(300)
        return chat
    }

    /** A message of the order's other party (as: driver, runner or system). */
    fun say(orderId: String, type: Int, content: String, `as`: String = "driver") =
        ChatApi.post(backend, orderId, user.uuid(), `as`, type, content, null)["id"] as String

    val ChatActivity.messages get() = mAdapter!!.data

    /** The row of the newest message of type, scrolled into view (after the list is loaded again). */
    fun ChatActivity.row(type: Int): View {
        val list = findViewById<RecyclerView>(uyl.cn.kyduser.R.id.rv_chat_list)
        var i = -1
        idleUntil {
            i = messages.indexOfLast { it.msgType == type }
            if (i >= 0) list.scrollToPosition(i)
            i >= 0 && list.findViewHolderForAdapterPosition(i)?.itemViewType == mAdapter!!.getItemViewType(i) // not a row laid out before a reload
        }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
}
