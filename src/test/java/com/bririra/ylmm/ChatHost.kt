package com.bririra.ylmm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.core.Routes
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.ylmm.message.MessagesListAdapter
import com.bririra.ylmm.message.commons.models.IMessage
import com.bririra.ylmm.message.utils.ChatUiHelper
import com.bririra.ylmm.message.view.MessageView
import com.bririra.ylmm.message.view.record.RecordVoiceButton
import com.google.gson.Gson
import com.ralrarel.base.BaseActivity
import com.ralrarel.idleUntil
import org.robolectric.Robolectric
import java.io.File

/**
 * The smallest chat screen: an order's MessageView over the input bar (hold-to-talk, "+") and the
 * "+" panel, wired as the order chat screens wire them; extra "orderId".
 */
class ChatHostActivity : BaseActivity() {
    lateinit var messageView: MessageView
    lateinit var panel: RelativeLayout
    lateinit var add: ImageView
    lateinit var talk: RecordVoiceButton
    lateinit var ui: ChatUiHelper
    var panelShown = 0

    override fun getLayoutId() = R.layout.lb_toolbar

    override fun initView() {
        val orderId = intent.getStringExtra("orderId")!!
        messageView = MessageView(this)
        talk = RecordVoiceButton(this, null)
        add = ImageView(this)
        panel = RelativeLayout(this).apply { visibility = View.GONE }
        layoutInflater.inflate(R.layout.chat_add_panel, panel)
        val bar = LinearLayout(this).apply {
            addView(talk, LinearLayout.LayoutParams(0, 120, 1f))
            addView(add, LinearLayout.LayoutParams(120, 120))
        }
        val content = findViewById<FrameLayout>(R.id.content)
        content.removeAllViews()
        content.addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(messageView, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(bar)
            addView(panel)
        })
        ui = ChatUiHelper.with(this).bindBottomLayout(panel).bindAddLayout(findViewById(R.id.llAdd))
            .bindToAddButton(add).bindAudioBtn(talk)
            .bindBottomLayoutListener(object : ChatUiHelper.IBottomLayoutListener {
                override fun showBottomLayout() {
                    panelShown++
                }

                override fun hideBottomLayout() {}
            })
        talk.SetIRecordVoiceListener(object : RecordVoiceButton.IRecordVoice {
            override fun canRecordVoice(button: RecordVoiceButton?) = true
            override fun onFinishedRecord(audioFile: File?, seconds: Int) {
                LYMM.sendAudio(orderId, audioFile!!.absolutePath, seconds.toString())
            }
        })
        messageView.init(orderId)
    }

    @Suppress("UNCHECKED_CAST")
    val adapter get() = messageView.adapter as MessagesListAdapter<IMessage<*>>
    val list get() = adapter.recyclerView

    /** The messages shown, newest first (date headers left out). */
    val messages get() = adapter.items.mapNotNull { it.item as? IMessage<*> }

    /** Scrolls up until the history has given n messages. */
    fun loadUntil(n: Int) = idleUntil {
        list.scrollToPosition(adapter.itemCount - 1)
        messages.size == n
    }

    /** The row of adapter position i, scrolled into view. */
    fun row(i: Int): View {
        list.scrollToPosition(i)
        idleUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun rowOf(message: IMessage<*>) = row(adapter.items.indexOfFirst { it.item === message })
}

/** Signs in a user at the backend and in the app; returns the user. */
fun signIn(backend: Backend, phone: String) = backend.state.signIn(phone).also {
    UserUtils.login(it.token)
    UserUtils.setUserInfo(Gson().fromJson(Gson().toJson(it.info), UserInfoResultBean::class.java))
}

fun openChat(orderId: String): ChatHostActivity =
    Robolectric.buildActivity(ChatHostActivity::class.java, Intent().putExtra("orderId", orderId)).setup().get()

/** Makes path lead to a probe screen, so a navigation to it can be read off the started intents. */
fun routeToProbe(path: String) {
    val table = Routes::class.java.getDeclaredField("table").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    table.set(null, HashMap(table.get(null) as Map<String, Class<*>>).apply { put(path, ProbeActivity::class.java) })
}

class ProbeActivity : Activity()
