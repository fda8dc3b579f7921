/*
 * A centered popup showing a_dialog_help_success; tapping tvGostart runs the goBuy callback, with
 * debouncing, and ChangeActivity passes a callback that finishes it.
 */
package com.bririra.act.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bririra.act.R

class HelpSuccessDilog(context: Context,var goBuy:()->Unit):CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val btGo=findViewById<View>(R.id.tvGostart)!!
        ClickUtils.applyGlobalDebouncing(btGo){
            goBuy()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.a_dialog_help_success
    }
}
