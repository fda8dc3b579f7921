/*
 * Chat screen that reuses all of ChatActivity's setup, then replaces the standard toolbar with an
 * inflated header, adds a close button and swipe-to-dismiss on the message list, and uses a
 * translucent full-screen window. The close button and the back press both end with the
 * slide_out_bottom exit animation. initView must call super first, because the views it hides and
 * inserts into come from the parent's layout.
 */
package uyl.cn.kyduser.activity.chat

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.ralrarel.view.SlideBackLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import uyl.cn.kyduser.R

//带自定义顶部栏、可滑动返回的聊天页面
@Route(path = "/app/ChatActivity2")
class ChatActivity2 : ChatActivity() {

    override fun isInSwipeBack(): Boolean {
        return super.isInSwipeBack()
    }

    override fun translucentFull(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        findViewById<View>(R.id.layoutToolbar).visibility = View.GONE

        // Inflated with a null parent, so addView gives it the LinearLayout's default layout
        // params; index 0 places the header above the existing chat content.
        val headView = LayoutInflater.from(this).inflate(R.layout.store_chat_top, null)
        findViewById<LinearLayout>(R.id.chatMain).addView(headView,0)

        //添加关闭页面按钮
        ClickUtils.applyGlobalDebouncing(arrayOf(findViewById<ImageView>(R.id.ivFinish))) { view ->
            if (view == findViewById<ImageView>(R.id.ivFinish)) {
                finish()
                // overridePendingTransition must run right after finish() to replace the exit
                // animation; 0 means no enter animation for the screen underneath.
                overridePendingTransition(0, R.anim.slide_out_bottom)
            }
        }

        //添加可滑动返回
        SlideBackLayout(this, findViewById<RecyclerView>(R.id.rv_chat_list)).bind()
    }

    override fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        if (blackTopbarFont) {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        }

        // The navigation bar color can only be set from Lollipop on, so older devices keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"))
        }
    }

    override fun doOnBackPressed() {
        super.doOnBackPressed()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun finish() {
        super.finish()
    }

}
