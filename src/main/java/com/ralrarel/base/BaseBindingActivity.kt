/*
 * Base activity that inflates a generic ViewBinding, styles the status and navigation bars through
 * ImmersionBar, optionally joins EventBus and attaches a left-edge swipe-back gesture. onCreate
 * runs in a fixed order: ARouter injection, bar styling, binding inflation and content view,
 * EventBus registration, slide-back setup, then the keyboard resize workaround. onDestroy
 * unregisters from EventBus before calling super. The two flags are shared state read by the
 * private updateStatusBar; the public overload writes them and reapplies the bars. enableSlideBack
 * relies on setupSlideBack having assigned slider, and both are skipped by the same Android 9
 * check.
 */
package com.ralrarel.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralrarel.R
import com.ralrarel.utils.ViewBindingUtil
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrConfig
import com.r0adkll.slidr.model.SlidrInterface
import com.r0adkll.slidr.model.SlidrPosition
import org.greenrobot.eventbus.EventBus

abstract class BaseBindingActivity<VB: ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    private lateinit var slider: SlidrInterface
    var isTransportStatusBar = false //透明状态栏
    var isLightStatusBar = true //亮色状态栏

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Uses the flag values held at this point, so a subclass that changes them later must call
        // the public overload to take effect.
        updateStatusBar(null)
        binding= ViewBindingUtil.inflateWithGeneric(this,layoutInflater)
        setContentView(binding.root)
        // Registers only when a subclass returns true from useEventBus; the isRegistered check
        // avoids registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().register(this)
        }
        setupSlideBack()
        KeyboardUtils.fixAndroidBug5497(window)
    }

    override fun onDestroy() {
        // Unregisters whenever registered, whatever useEventBus returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun updateStatusBar(barView: View?) {
        val id = if (isLightStatusBar) R.color.white else R.color.black
        val bar = ImmersionBar.with(this, false)
        if (isTransportStatusBar) {
            bar.transparentStatusBar()
            // barView is used only in transparent mode; null leaves every view's top margin
            // unchanged.
            barView?.let {
                bar.titleBarMarginTop(it)
            }
        } else {
            bar.statusBarColor(id)
            bar.navigationBarColor(id)
            bar.fitsSystemWindows(true)
        }
        bar.statusBarDarkFont(isLightStatusBar)
        bar.navigationBarDarkIcon(isLightStatusBar)
        bar.init()
    }

    /**
     * 定制浅色状态栏
     *
     * @param lightMode 浅色模式
     * @param transport 透明状态栏
     * @param barView 透明状态栏的时候，给该 View 设置状态栏高度的顶部边距
     */
    fun updateStatusBar(lightMode: Boolean, transport: Boolean, barView: View?) {
        isTransportStatusBar = transport
        isLightStatusBar = lightMode
        updateStatusBar(barView)
    }


    open fun useEventBus(): Boolean {
        return false
    }


    open  fun navigation(url:String){
        ARouter.getInstance().build(url).navigation(this)
    }

    private fun setupSlideBack() {
        // Below Android 9 slider is never assigned, so enableSlideBack must keep the same guard or
        // reading slider would throw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val config = SlidrConfig.Builder()
            .position(SlidrPosition.LEFT)
            .edge(true)
            .edgeSize(0.15f)   //设置触摸平移屏幕的大小
            .build()
        slider = Slidr.attach(this, config)
    }

    /**
     * @param enable true:可以左滑返回，false：禁止左滑返回
     */
    fun enableSlideBack(enable: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        if (!enable) {
            slider.lock()
        } else {
            slider.unlock()
        }
    }


    open fun hideSoftInput(){
        KeyboardUtils.hideSoftInput(this)
    }
}
