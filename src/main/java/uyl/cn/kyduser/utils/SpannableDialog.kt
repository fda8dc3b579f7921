package uyl.cn.kyduser.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/**
 * A dialog that can't be cancelled, whose message has clickable tags (e.g. 《用户服务协议》): a tap on
 * a tag is handed to the message listener with the tag's text.
 */
class SpannableDialog(private val context: Context) {
    private var title = ""
    private var message = ""
    private var tags: List<String> = emptyList()
    private var positive = ""
    private var negative = ""
    private var onTag: ((String) -> Unit)? = null
    private var onPositive: ((DialogInterface, Int) -> Unit)? = null
    private var onNegative: ((DialogInterface, Int) -> Unit)? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setMessage(message: String, tags: List<String>) = apply {
        this.message = message
        this.tags = tags
    }

    fun setPositive(text: String) = apply { positive = text }

    fun setNegative(text: String) = apply { negative = text }

    fun setMessageClickListener(l: (String) -> Unit) = apply { onTag = l }

    fun setPositiveOnClickListener(l: (DialogInterface, Int) -> Unit) = apply { onPositive = l }

    fun setNegativeOnClickListener(l: (DialogInterface, Int) -> Unit) = apply { onNegative = l }

    fun show() {
        val text = SpannableString(message)
        for (tag in tags) {
            val start = message.indexOf(tag)
            if (start < 0) continue
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTag?.invoke(tag)
                }
            }, start, start + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val pad = SizeUtils.dp2px(20f)
        val view = TextView(context).apply {
            setPadding(pad, pad / 2, pad, 0)
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
        AlertDialog.Builder(context).setTitle(title).setView(view).setCancelable(false)
            .setPositiveButton(positive) { d, w -> onPositive?.invoke(d, w) }
            .setNegativeButton(negative) { d, w -> onNegative?.invoke(d, w) }
            .show()
    }
}
