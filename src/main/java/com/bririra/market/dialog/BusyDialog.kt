package com.bririra.market.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.bririra.market.R

/** Tells the user that the store is busy and orders may take longer; "知道了" closes it. */
class BusyDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.m_dialog_busy

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }
}
