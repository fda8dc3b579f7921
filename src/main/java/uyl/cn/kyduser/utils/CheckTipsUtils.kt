/*
 * Drives one-time voice and tooltip guidance for the main screen. It remembers what was already
 * shown through SPStaticUtils booleans or GuideRecordUtil step numbers. Each guide is a TipsDialog
 * anchored to a view and paired with an App voice clip. The tips1 to tips3 sequence is chained
 * through dismiss listeners, so each step opens only after the previous one closes, and the last
 * step posts a TipsEvent.
 */
package uyl.cn.kyduser.utils

import android.view.View
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.ralrarel.dialog.TipsDialog
import com.bririra.commondata.utils.UserUtils
import com.bririra.order.utils.GuideRecordUtil
import org.greenrobot.eventbus.EventBus
import uyl.cn.kyduser.App
import uyl.cn.kyduser.R
import uyl.cn.kyduser.event.TipsEvent
import uyl.cn.kyduser.view.MainBottomView

/**
 * Plays the first-use clip once. The flag is saved right after playVoice is called, so the clip
 * never plays again, even if it was cut short.
 */
fun checkfistVoice(){
    var isFirstVoice = SPStaticUtils.getBoolean("firstVoice", false)
    if (!isFirstVoice) {
        App.getInstance().playVoice(R.raw.first_voice)
        SPStaticUtils.put("firstVoice", true)
    }
}

/**
 * 操作引导，依次显示 tips1、tips2、tips3
 */
fun showTips1(view:View,fl_guide_audio:View,findView:View){
        // Only this entry step checks login. showTips2 and showTips3 do no check of their own.
        if (!UserUtils.isLogin()) return
        TipsDialog(view.context)
            .addContentView(View.inflate(view.context, R.layout.tips1, null))
            .setAnchorView(view)
            .setGravity(1)
            .setDismissListener {
                showTips2(fl_guide_audio,findView)
            }.show()
        // Each step calls playVoice right after show(), so the clip starts with its dialog.
        App.getInstance().playVoice(R.raw.guide_01)
}
fun showTips2(view: View,findView:View){
    TipsDialog(view.context)
        .addContentView(View.inflate(view.context, R.layout.tips2, null))
        .setAnchorView(view)
        .setGravity(4)
        .setDismissListener {
            showTips3(findView)
        }.show()
    App.getInstance().playVoice(R.raw.guide_02)
}
fun showTips3(view:View){
    TipsDialog(view.context)
        .addContentView(View.inflate(view.context, R.layout.tips3, null))
        .setAnchorView(view)
        .setGravity(4)
        .setDismissListener {
            // End of the chain: plays the closing clip, marks tipDache in preferences and notifies
            // EventBus subscribers.
            App.getInstance().playVoice(R.raw.guide_04)
            SPStaticUtils.put("tipDache", true)
            EventBus.getDefault().post(TipsEvent())
        }.show()
    App.getInstance().playVoice(R.raw.guide_03)
}
/**
 * 底部引导操作
 *
 * @param pos
 */
fun checkBottomClick(pos: Int,mainBottomView:MainBottomView,fl_guide_audio:View) {
    // Only positions 1 and 3 have a guide. The flag is saved only on dismiss, so a guide that is
    // never dismissed shows again on the next click. The bottom view is closed first, and the also
    // block plays the clip just before show().
    if (!UserUtils.isLogin()) return
    if (pos == 1) {
        if (!SPStaticUtils.getBoolean("bottom1", false)) {
            // Anchors the dialog to the tapped tab item, shifted 64 dp along x.
            var tagItem = mainBottomView.getTagItem(pos)
            mainBottomView.closeBottom()
            TipsDialog(tagItem.context)
                .addContentView(View.inflate(tagItem.context, R.layout.tips4, null))
                .setOffsetX(SizeUtils.dp2px(64f))
                .setAnchorView(tagItem)
                .setGravity(4)
                .setDismissListener {
                    SPStaticUtils.put("bottom1", true)
                }.also {
                    App.getInstance().playVoice(R.raw.guide_05)
                }.show()
            return
        }
    }
    if (pos == 3) {
        if (!SPStaticUtils.getBoolean("bottom2", false)) {
            mainBottomView.closeBottom()
            TipsDialog(fl_guide_audio.context)
                .addContentView(View.inflate(fl_guide_audio.context, R.layout.tips5, null))
                .setAnchorView(fl_guide_audio)
                .setGravity(4)
                .setDismissListener {
                    SPStaticUtils.put("bottom2", true)
                }.also {
                    App.getInstance().playVoice(R.raw.guide_06)
                }.show()
            return
        }
    }
}
private fun showTip03(view: View) {
    // Step 4 is marked finished before its dialog is built, unlike the bottom guides, so it
    // appears at most once even if it is never dismissed. view.post queues the dialog on the
    // view's message queue instead of showing it at once.
    if (!GuideRecordUtil.GetFinished(4)) {
        GuideRecordUtil.SetFinished(4)
        view.post(Runnable {
            TipsDialog(view.context)
                .addContentView(View.inflate(view.context, R.layout.dialog_tips_03,null))
                .setOffsetY(view.context.resources.getDimension(R.dimen.dp10).toInt())
                .setAnchorView(view)
                .setGravity (2)
                .setDismissListener {  }
                .show()
        })
    }
}
private fun showDrawTipa(view: View, view1: View) {

    // If step 2 is already done, this goes straight to showTip03, which checks its own record.
    // Otherwise showTip03 runs when step 2's dialog is dismissed.
    if (!GuideRecordUtil.GetFinished(2)) {
        GuideRecordUtil.SetFinished(2)
        view.post(Runnable {
            TipsDialog(view.context)
                .addContentView(View.inflate(view.context, R.layout.dialog_tips_02,null))
                .setAnchorView(view)
               .setOffsetX(SizeUtils.dp2px(15f))
                .setGravity (4)
                .setDismissListener { showTip03(view1) }
                .show()
        })
    }else showTip03(view1)
}
