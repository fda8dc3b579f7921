/*
 * Gives an activity a view model typed by its generic argument, created in onCreate before super
 * from the activity's own store. It also adds the view model as a lifecycle observer and observes
 * its defUI events with the activity as owner. showDialog opens LoadingDialog, and dismissDialog
 * goes through dismissLoading to hideProgressDialog. Toasts go to ToastUtils, messages to
 * handleEvent, and status 1 calls showLoading.
 */
package com.ralrarel.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.event.Message
import com.ralrarel.view.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class YLAcitvity<VM : BaseViewModel> : BaseActivity() {
    protected lateinit var viewModel: VM


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModel is already set when BaseActivity's onCreate
        // executes.
        createViewModel()
        if (isInitializedViewModel) {
            lifecycle.addObserver(viewModel)
            registorDefUIChange()
        }
        super.onCreate(savedInstanceState)
    }

    fun showLoading() {

    }

    fun dismissLoading() {
        //关闭弹窗
        hideProgressDialog()
    }

    private val isInitializedViewModel: Boolean get() = ::viewModel.isInitialized

    private fun createViewModel() {
        var type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Example: class Main : YLAcitvity<MainVM>() resolves MainVM. BaseViewModel itself or
            // a non-Class argument returns early and leaves viewModel unset.
            var tClass: Class<BaseViewModel> =
                type.actualTypeArguments.firstOrNull() as? Class<BaseViewModel> ?: BaseViewModel::class.java
            if (BaseViewModel::class.java == tClass) {
                return
            }
            if (BaseViewModel::class.java.isAssignableFrom(tClass)) {
                viewModel = ViewModelProvider(this, ViewModelFactory()).get(
                    tClass as Class<VM>
                )
            }
        }
    }

    private fun registorDefUIChange() {
        viewModel.defUI.showDialog.observe(this, {
            //显示弹窗
            LoadingDialog.getInstance(this).showDialog()

        })

        viewModel.defUI.dismissDialog.observe(this, {
            //关闭弹窗
            dismissLoading()
        })

        viewModel.defUI.toastEvent.observe(this, {
            ToastUtils.showShort(it)
        })
        viewModel.defUI.msgEvent.observe(this, {
            handleEvent(it)
        })
        viewModel.defUI.showStatusView.observe(this, {
            when (it) {
                1 -> {

                    // Status 1 is the only status value that triggers anything here.
                    showLoading()
                }
                2 -> {
                }
                else -> {

                }
            }
        })
    }

    /**
     * 处理事件导向
     */
    open fun handleEvent(msg: Message) {}

    open fun jumActvity(url: String) {
        // Treats url as an ARouter path and navigates from this activity.
        ARouter.getInstance().build(url).navigation(this)
    }

}
