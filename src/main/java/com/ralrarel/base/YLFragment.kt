/*
 * Gives a ViewBinding fragment a typed YLViewModel, created in onCreateView before super from the
 * fragment's or the activity's store, depending on isShareVM. One observer of statusChange shows
 * BlockHud on Loading, hides it on EndLoading, and passes every Lcee to doOnUIChanged.
 * quickSetting adds a second observer that maps statuses onto a SmartRefreshLayout and an optional
 * PlaceholderType.
 */
package com.ralrarel.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ralrarel.bean.Lcee
import com.ralrarel.view.PlaceholderType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.bririra.network.view.BlockHud
import java.lang.reflect.ParameterizedType

abstract class YLFragment<VM : YLViewModel, VB : ViewBinding> : BaseBindingFragment<VB>() {

    lateinit var viewModel: VM
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before super, so viewModel is set before BaseBindingFragment builds the view.
        setupViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    private fun setupViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            var tClass: Class<YLViewModel> =
                type.actualTypeArguments.firstOrNull() as? Class<YLViewModel> ?: YLViewModel::class.java
            if (YLViewModel::class.java == tClass) {
                return
            }
            if (YLViewModel::class.java.isAssignableFrom(tClass)) {
                // With isShareVM true, fragments of one activity that ask for the same class share
                // one instance.
                var viewModelStore = if (isShareVM()) {
                    requireActivity().viewModelStore
                } else {
                    this.viewModelStore
                }
                viewModel = ViewModelProvider(viewModelStore, ViewModelFactory()).get(
                    tClass as Class<VM>
                )
                bindingUIChanged()
            }
        }
    }


    /**
     *
     * 是否所有同一个在activity的fragment 共用一个viewModel
     */
    open fun isShareVM(): Boolean {
        return false
    }

    private fun bindingUIChanged() {
        viewModel.statusChange.observe(viewLifecycleOwner, {
            when (it.status) {
                Lcee.RequestStatus.Loading -> {
                    // The context cast requires the fragment to be attached to an Activity.
                    BlockHud.show(context as Activity)
                }
                Lcee.RequestStatus.EndLoading -> {
                    BlockHud.hidden(context as Activity)
                }
                else -> {

                }
            }

            // Runs for every status, including those that get no HUD handling.
            doOnUIChanged(it)
        })
    }

    /**
     * Requires viewModel to be set, since reading an unset lateinit throws. Each call adds another
     * observer.
     */
    fun quickSetting(smartRefreshLayout: SmartRefreshLayout, type: PlaceholderType? = null) {
        viewModel.statusChange.observe(viewLifecycleOwner, {
            Log.d("quickSetting", it.status.toString())
            when (it.status) {
                //处理页面的刷新
                Lcee.RequestStatus.Reset -> {
                    // Re-enables load-more after an earlier NoMore or Error marked it finished.
                    smartRefreshLayout.resetNoMoreData()
                }
                Lcee.RequestStatus.Content -> {
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                }
                Lcee.RequestStatus.Error -> {
                    //页面出错处理
                    type?.showErrorView(it.error.code)

                    smartRefreshLayout.finishRefresh()
                    // An error stops further load-more just as NoMore does, until a Reset arrives.
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                Lcee.RequestStatus.NoMore -> {
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                Lcee.RequestStatus.Empty -> {

                    // Only shows the empty view; the refresh layout is not finished here.
                    type?.showEmptyView()
                }
                else -> {


                }
            }
        })
    }


    /**
     * Empty hook that receives every statusChange item after the HUD handling.
     */
    open fun doOnUIChanged(item: Lcee) {

    }

}
