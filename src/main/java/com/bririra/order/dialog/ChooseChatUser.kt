/*
 * Shows a centered popup where the user picks one of two contacts, the store clerk (1) or the
 * runner (2); tapping a row restyles its avatar and label as selected, and the cancel and call
 * buttons both close the popup. The binding is created in onCreate, so seletectUser may only be
 * called after the popup has been created.
 */
package com.bririra.order.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bririra.order.R
import com.bririra.order.databinding.MDialogChooseChatBinding

class ChooseChatUser(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.m_dialog_choose_chat
    }

    lateinit var binding: MDialogChooseChatBinding
    var type: Int = 1//选中1 为店员，2 为跑腿
    /**
     * Width of the ring drawn around the selected avatar, 2dp converted to pixels once when the
     * popup is constructed.
     */
    var borderWith: Int = SizeUtils.dp2px(2f);
    override fun onCreate() {
        super.onCreate()
        binding = MDialogChooseChatBinding.bind(contentView)
        // One debounced listener serves all four views, so rapid repeat taps are dropped; the when
        // picks the branch by which view was tapped.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                binding.tvCancle,
                binding.tvCall,
                binding.layoutStorer,
                binding.layoutPaotui
            )
        ) { view ->
            when (view) {
                binding.tvCancle -> {//取消
                    dismiss()
                }

                binding.tvCall -> {//呼叫
                    dismiss()
                }

                binding.layoutStorer -> {//店员
                    seletectUser(1)
                }

                binding.layoutPaotui -> {//跑腿
                    seletectUser(2)
                }

            }
        }

        binding.ivStorer.setSelectedBorderWidth(borderWith)
        binding.ivPaotui.setSelectedBorderWidth(borderWith)
    }


    //选择用户
    fun seletectUser(type: Int) {
        // Type 1 selects only the clerk and type 2 only the runner; any other value deselects both
        // and leaves both labels grey.
        binding.ivStorer.isSelected = type == 1
        binding.ivPaotui.isSelected = type == 2
        binding.tvStorer.setTextColor(Color.parseColor(if (type == 1) "#89b929" else "#333333"))
        binding.tvPaotui.setTextColor(Color.parseColor(if (type == 2) "#89b929" else "#333333"))
    }
}
