/*
 * Sets up a ViewBinding activity in a fixed order: first the typed view model and its UI
 * subscriptions, then BaseBindingActivity's onCreate, then the subclass's initView. The view model
 * class comes from the first generic argument and lives in the activity's store. Its showDialog
 * and dismissDialog events show and hide BlockHud, and toastEvent goes to ToastUtils.
 */
package com.ralrarel.base

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.bririra.network.view.BlockHud
import java.lang.reflect.ParameterizedType

abstract class YLActivity<VM : BaseViewModel, VB : ViewBinding> : BaseBindingActivity<VB>() {
    lateinit var viewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super, so viewModel is set before the binding base class runs its onCreate.
        setupViewModel()
        super.onCreate(savedInstanceState)
        // Called after super, so initView runs only once super.onCreate has returned.
        initView()
    }

    private fun setupViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            var tClass: Class<BaseViewModel> =
                type.actualTypeArguments.firstOrNull() as? Class<BaseViewModel> ?: BaseViewModel::class.java
            if (BaseViewModel::class.java == tClass) {
                return
            }
            if (BaseViewModel::class.java.isAssignableFrom(tClass)) {
                viewModel = ViewModelProvider(this, ViewModelFactory()).get(
                    tClass as Class<VM>
                )
                // The observer and subscriptions are added only when a view model was actually
                // created.
                lifecycle.addObserver(viewModel)
                registerUIChange()
            }
        }
    }

    private fun registerUIChange() {
        viewModel.defUI.showDialog.observe(this, {
            BlockHud.show(this as Activity)
        })

        viewModel.defUI.dismissDialog.observe(this, {
            BlockHud.hidden(this as Activity)
        })

        viewModel.defUI.toastEvent.observe(this, {
            ToastUtils.showShort(it)
        })

    }


    /**
     * Called once per onCreate, after super.onCreate.
     */
    abstract fun initView()
}
