package com.bririra.order

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.OrderApi
import backend.State
import com.blankj.utilcode.util.SPStaticUtils
import com.bririra.order.base.BaseChatActivity
import com.bririra.order.utils.GuideRecordUtil
import com.bririra.order.utils.OrderUtils
import com.bririra.ylmm.message.commons.models.IMessage
import com.bririra.ylmm.message.commons.models.ItemMessage
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.ralrarel.idleUntil
import com.ralrarel.startBackend
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * An order chat as the app runs it: the backend stand-in (HTTP and IM) with a signed-in user, the
 * chat opened through OrderUtils.jumpTochat, the other party's cards posted by the backend.
 */
open class OrderChat {
    lateinit var backend: Backend
    lateinit var user: State.User
    private val screens = mutableListOf<ActivityController<*>>()

    fun setUp() {
        backend = startBackend()
        System.setProperty("kyduser.im", backend.baseUrl())
        SPStaticUtils.clear()
        GuideRecordUtil.setCurrentValue(GuideRecordUtil.GUIDE_MAX) // guides are shown in their own test
        user = com.bririra.ylmm.signIn(backend, "13900000005")
    }

    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        EMClient.getInstance().logout(false, object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String) {}
        })
        backend.stop()
    }

    /** Signs the user in to IM (YLChat, as App does), so the other party's messages arrive live. */
    fun signInToIm() {
        backend.state.im.remove(user.uuid()) // only what is sent from now on
        val listeners = EMChatManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        if (YLChat.getInstance() !in (listeners.get(EMClient.getInstance().chatManager()) as List<*>)) YLChat.getInstance().init()
        YLChat.getInstance().autoReLogin()
        idleUntil { EMClient.getInstance().isConnected }
    }

    /** A new order of the user ("CTC" taxi, "PTO" errand, "S" store) in status. */
    fun order(kind: String, status: Int = 1): String {
        val id = OrderApi.create(backend, user, kind)["order_id"] as String
        if (status != 1) OrderApi.setStatus(backend, id, status)
        return id
    }

    operator fun String.get(key: String) = backend.state.orders[this]!![key]

    /** The stored content of the order's chat record. */
    fun content(orderId: String, recordId: String) =
        JSONObject(backend.state.chat[orderId]!!.first { it["id"] == recordId }["content"] as String)

    fun card(orderId: String, type: Int) = OrderApi.card(backend, orderId, type)["id"] as String

    /**
     * Opens the order's chat as the app does (OrderUtils.jumpTochat) and waits for its details and history. What IM
     * queued for a signed-out user is dropped: the app, signed in from the home screen, had it before the chat opened
     * (else the chat's IM sign-in hands it over late, and its status messages reload the chat under the test's taps).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseChatActivity<*, *>> open(orderId: String, token: String? = null): T {
        if (!EMClient.getInstance().isConnected) backend.state.im.remove(user.uuid())
        OrderUtils.jumpTochat(RuntimeEnvironment.getApplication(), orderId, token)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
        screens += controller
        val chat = controller.setup().get()
        idleUntil { chat.viewModel.orderDetails != null && chat.isInitMessageView }
        idleUntil { backend.state.chat[orderId].isNullOrEmpty() || chat.messages.isNotEmpty() }
        idle(300)
        return chat
    }

    /** Leaves the chat (as the back arrow does) so that its subscriptions end. */
    fun close(chat: Activity) = screens.first { it.get() === chat }.pause().stop().destroy()

    /** Waits for the order's chat to show its details again after a change (status reload). */
    fun BaseChatActivity<*, *>.reloaded(status: Int) = idleUntil { viewModel.orderDetails?.status == status }.also { idle(300) }
}

/** Runs the main looper for ms (its clock too): layouts, animations, posted work. */
fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A user's tap; then the app's click debounces (up to 2 s) run out. */
fun View.tap() {
    performClick()
    idle(2100)
}

/** The messages the chat shows, newest first (date headers left out). */
val BaseChatActivity<*, *>.messages: List<IMessage<*>>
    get() = messageView!!.adapter.items.mapNotNull { (it as com.bririra.ylmm.message.MessagesListAdapter.Wrapper<*>).item as? IMessage<*> }

/** The newest message of type (a custom card: ItemMessage). */
fun BaseChatActivity<*, *>.newest(type: Int): ItemMessage<*> = idleUntilGet { messages.firstOrNull { it.type == type } as? ItemMessage<*> }

/** The row of a message, scrolled into view. */
fun BaseChatActivity<*, *>.rowOf(message: IMessage<*>): View {
    val list = messageView!!.adapter.recyclerView
    val i = messageView!!.adapter.items.indexOfFirst { (it as com.bririra.ylmm.message.MessagesListAdapter.Wrapper<*>).item === message }
    list.scrollToPosition(i)
    idleUntil { list.findViewHolderForAdapterPosition(i) != null }
    return list.findViewHolderForAdapterPosition(i)!!.itemView
}

fun <T> idleUntilGet(get: () -> T?): T {
    var v: T? = null
    idleUntil { get().also { v = it } != null }
    return v!!
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The text of the last toast (utilcode's toasts draw it in a view of their own). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The texts of the dialogs showing, and a tap on the button with that text in the newest one that has it. */
fun dialogText(): String = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }.joinToString("|")

fun tapDialogButton(text: String) {
    val dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }.last { d -> find(d.window!!.decorView) { it is TextView && it.text.toString() == text } != null }
    find(dialog.window!!.decorView) { it is TextView && it.text.toString() == text }!!.tap()
}

fun find(v: View, match: (View) -> Boolean): View? {
    if (match(v)) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
    return null
}

fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
