/*
 * Keeps a blocking loading popup on screen while a shared counter of open requests is above zero.
 * show and hidden post to the main thread. show first makes sure the popup belongs to the given
 * Activity, building a new one and zeroing the count if not, and then increments; hidden
 * decrements. Each change runs under a mutex and ends in update, which shows the popup or
 * schedules its delayed dismissal.
 */
package com.bririra.network.view

import android.app.Activity
import android.content.Context
import android.util.Log
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object BlockHud {

    enum class Operation {
        Clear, Plus, Minus
    }

    private var count: Int = 0

    private val mutex = Mutex()


    /**
     * Weak, so this object does not keep the popup and its Activity alive; once it is cleared,
     * update returns early but the count still changes.
     */
    private var weakLoadingView: WeakReference<BasePopupView>? = null

    @JvmStatic
    fun show(context: Activity) {
        GlobalScope.launch(Dispatchers.Main) {
            init(context)
            calculate(Operation.Plus)
        }
    }

    @JvmStatic
    fun hidden(context: Activity) {
        GlobalScope.launch(Dispatchers.Main) {
            calculate(Operation.Minus)
        }
    }

    /**
     * 初始化
     */
    private suspend fun init(context: Context) {
        val loadViewContext = weakLoadingView?.get()?.context
        if (loadViewContext != null && loadViewContext == context) {
            return
        }
        // Runs before the field is replaced, so update(0) schedules the old popup's dismissal; 100
        // ms later dismiss sees that its context differs from the new popup's and closes it.
        calculate(Operation.Clear)
        val loadingView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(NetWorkLoadingView(context))
        weakLoadingView = WeakReference(loadingView)
        loadingView.show()
        Log.d("HUDDEBUG", "new Loading View $loadingView")
    }

    /**
     * 加锁维护一个loading计数器,大于0时展示，不大于0时dismiss
     */
    private suspend fun calculate(operation: Operation) {
        mutex.withLock {
            when (operation) {
                Operation.Plus -> count++

                Operation.Minus -> count--

                Operation.Clear -> count = 0
            }
            Log.d("HUDDEBUG", "$operation${loadingView()?.toString()}")
            update(count)
        }
    }

    fun update(value: Int) {
        val loadingView = loadingView()
        loadingView ?: return
        if (value <= 0) {

            Log.d("HUDDEBUG", "dismiss count = $count ${loadingView.context}")
            // The delay lets a quick following show raise the count first, and dismiss rechecks
            // it: show, hidden (0), then show (1) within 100 ms keeps the popup open.
            loadingView.postDelayed({ dismiss(loadingView) }, 100)
        } else {
            Log.d(
                "HUDDEBUG",
                "show count = $count ${loadingView.context}${Thread.currentThread()}"
            )
            loadingView.show()
        }
    }

    /**
     * 不是当前loading视图或计数不大于0时关闭
    */
    fun dismiss(loadingView: BasePopupView) {
        val ctx = loadingView.context
        if (ctx != loadingView()?.context || count <= 0) {
            loadingView.dismiss()
        }
    }

    /**
     * 当前loading视图
     */
    private fun loadingView() = weakLoadingView?.get()
}
