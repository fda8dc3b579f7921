/*
 * Shows a centered payment-choice popup and reports the chosen method to the caller through the
 * goPay callback. Tapping the WeChat row passes 1, the Alipay row passes 2, and the close icon
 * passes nothing. Every handled tap then dismisses the popup.
 */
package com.bririra.market.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bririra.market.R

class PayDialog(
    context: Context,
    var goPay: (type: Int) -> Unit,
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.m_pay_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // Clicks are debounced for 1000 ms so a quick double tap cannot call goPay twice.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                findViewById<LinearLayout>(R.id.layoutWechat),
                findViewById<LinearLayout>(R.id.layoutAlipay),
                findViewById<ImageView>(R.id.iv_close)
            ), 1000L
        ) { view ->
            when (view) {
                findViewById<LinearLayout>(R.id.layoutWechat) -> {
                    goPay(1)
                }
                findViewById<LinearLayout>(R.id.layoutAlipay) -> {
                    goPay(2)
                }
                findViewById<ImageView>(R.id.iv_close) -> {
                }
            }
            dismiss()
        }
    }
}
