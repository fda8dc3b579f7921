/*
 * Loads a subclass's data only once its view exists and it is visible. initData runs on the first
 * such moment after each view creation, or again if forced; later visibility calls onShow instead.
 * setUserVisibleHint and onHiddenChanged both go through onFmVisible and onFmInvisible, which set
 * isFragmentVisible and then call lazyLoad or onHide. onViewCreated sets isPrepared and resets
 * isFirstLoad, and onDestroyView clears isPrepared. onCreateView also builds the view model named
 * by the subclass's type argument, adds it as a lifecycle observer and observes its defUI events
 * for the loading dialog, toasts and messages.
 */
package com.ralrarel.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.event.Message
import com.ralrarel.view.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 *    note   : 懒加载Fragment
 */
abstract class LazyFragment<VM : BaseViewModel> : BaseFragment() {

    /**
     * Set to true after initData runs in lazyLoad; no shown code resets it.
     */
    protected var isInit = false

    /**
     * 视图是否已创建完毕
     */
    var isPrepared = false
        /**
         * True from onViewCreated until onDestroyView; lazyLoad returns early while it is false,
         * because there are no views to fill yet.
         */
        private set

    /**
     * 是否强制加载，配合 [.setForceLoad] 使用
     */
    private var forceLoad = false

    /**
     * 是否是第一次加载
     */
    var isFirstLoad = true
        /**
         * Reset to true on every onViewCreated, so a recreated view runs initData again on its
         * next visible lazyLoad.
         */
        private set

    /**
     * Fragment当前状态是否可见
     */
    var isFragmentVisible = false
        /**
         * Starts false, so the lazyLoad call in onViewCreated loads only if a visibility callback
         * has already set this flag.
         */
        private set
    protected var mContext: Context? = null

    /**
     * Lets onResume skip onShow the first time, when the initial load is already handled by
     * lazyLoad.
     */
    private var isFirstResume = true

    protected var attachedActivity: AppCompatActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        if (context is Activity) {
            // The cast requires the host activity to be an AppCompatActivity.
            this.attachedActivity = context as AppCompatActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops both references so the detached fragment keeps no link to its former host.
        attachedActivity = null
        mContext = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirstLoad = true
        isPrepared = true
        lazyLoad()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取到Arguments 处理
        val bundle: Bundle? = arguments
        // Arguments that are missing or have no entries skip initVariables.
        if (bundle != null && bundle.size() > 0) {
            initVariables(bundle)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun initVariables(bundle: Bundle?) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        //对FragmentTransaction.show()无效，但对FragmentTransaction.add()有效
        super.setUserVisibleHint(isVisibleToUser)
        // Reads the hint after super has stored the new value.
        if (userVisibleHint) {
            onFmVisible()
        } else {
            onFmInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        //对[FragmentTransaction.show]和[FragmentTransaction.hide]均有效
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onFmVisible()
        } else {
            onFmInvisible()
        }
    }

    /**
     * 需要进行检测三个条件，
     * 1 奶奶fragment是否可见  2 是否加载过数据 3 只有oncreateview 执行完才将fragment设置为prepare状态，之前拿不到控件无法进行加载
     * 当达到上述需求 并且fragment可见 使用一次后 将标志位（）重新变成了false  变成不可见状态下，当再次变成可见时候 不会进行第 else if 情况改变只有fragment
     * 生命周其他方法执行后 才会执行
     */
    protected fun lazyLoad() {
        if (!isPrepared || !isFragmentVisible) {
            // 不可见不加载
            return;
        }
        // Example: shown for the first time, isFirstLoad is true and initData runs. Hidden and
        // shown again, only onShow runs, unless setForceLoad(true) was called in between.
        if ((!isFirstLoad && !forceLoad)) {
            //force 强制加载
            if (isFragmentVisible) {
                onShow()
            }
            return
        }

        // Both flags are cleared before initData, so a setForceLoad(true) made inside initData
        // survives and forces the next load.
        forceLoad = false;
        isFirstLoad = false;
        initData()
        isInit = true
    }

    /**
     * 相对于生命周期 可见执行的方法 这里其实还是处理了多个条件的判断 加载数据需要 fragment可见 五右吗要加载过 只有onviewcreate 执行完才能加载
     */
    override fun onResume() {
        super.onResume()
        // Covers returning to an already loaded, visible fragment, for example from another
        // activity.
        if (isFragmentVisible && !isFirstResume) {
            //当前的Fragment 可见
            onShow()
        }
        if (isFirstResume) {
            isFirstResume = false
        }
    }

    /**
     * 设置下次可见时是否强制重新加载数据
     */
    fun setForceLoad(forceLoad: Boolean) {
        // Takes effect at the next lazyLoad that finds the fragment both prepared and visible.
        this.forceLoad = forceLoad
    }

    override fun onDestroyView() {
        // Cleared before super, so visibility changes while the view is gone do not reach
        // initData.
        isPrepared = false
        super.onDestroyView()
    }

    /**
     * 当前Fragment 可见的时候会执行此处
     */
    fun onFmVisible() {
        isFragmentVisible = true//将当前fragment设置为可见状态
        lazyLoad()//加载
    }

    /**
     * 当前Fragment 不可见的时候会执行此处
     */
    fun onFmInvisible() {
        isFragmentVisible = false
        onHide()
    }

    /**
     * 首次可见（或强制加载）时加载数据
     */
    protected abstract fun initData()

    /**
     * 当viewpager中fragment变为可见状态时调用
     * 或者 mFragment调用show() ->可见
     * 或者 mFragment调用hide() ->不可见
     * 但是注意的是，如果是mFragment嵌套了mFragment，子mFragment总是可见的
     */
    fun onShow() {

    }

    /**
     * Called by onFmInvisible on every hide; empty here.
     */
    fun onHide() {

    }

    /**
     * @return 返回false 意味着fragment不处理 return true 时候自己来处理
     */

    fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Remains uninitialized when no view model class can be resolved, so uses are guarded by
     * isInitializedViewModel.
     */
    protected lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after BaseFragment has produced the view.
        createViewModel()
        if (isInitializedViewModel) {
            lifecycle.addObserver(viewModel)
            registorDefUIChange()
        }
        return view
    }

    private fun createViewModel() {
        // Example: class A : LazyFragment<LoginVM>() yields LoginVM. A subclass of A sees the
        // non-parameterized A here, so it gets no view model.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            var tp = type.actualTypeArguments[0]
            // A type argument that is not a plain Class falls back to BaseViewModel, which returns
            // without creating anything.
            var tClass = tp as? Class<*> ?: BaseViewModel::class.java
            if (BaseViewModel::class.java == tClass) {
                return
            }
            if (BaseViewModel::class.java.isAssignableFrom(tClass)) {
                // With isShareVM true, fragments of one activity that ask for the same class
                // receive the same instance.
                val viewModelStore = if (isShareVM()) {
                    requireActivity().viewModelStore
                } else {
                    this.viewModelStore
                }
                // The factory uses the no-argument constructor, so the view model class needs one.
                viewModel = ViewModelProvider(viewModelStore, ViewModelFactory()).get(
                    tClass as Class<VM>
                )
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


    /**
     * Checked through the property reference, because reading an unset lateinit throws.
     */
    private val isInitializedViewModel: Boolean get() = ::viewModel.isInitialized

    private fun registorDefUIChange() {
        viewModel.defUI.showDialog.observe(viewLifecycleOwner, {
            //显示弹窗
            LoadingDialog.getInstance(requireActivity() as BaseActivity).showDialog()
        })

        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner, {
            //关闭弹窗
            LoadingDialog.dismisDialog()
        })

        viewModel.defUI.toastEvent.observe(viewLifecycleOwner, {
            ToastUtils.showShort(it)
        })
        viewModel.defUI.msgEvent.observe(viewLifecycleOwner, {
            // Each Message from the view model is passed to the overridable handleEvent.
            handleEvent(it)
        })

        viewModel.defUI.showStatusView.observe(viewLifecycleOwner, Observer {
            when (it) {
                1 -> {}
                2 -> {}
                else -> {

                }
            }
        })
    }

    open fun handleEvent(msg: Message) {}

    open fun jumActvity(url: String) {
        // Treats url as an ARouter path and navigates using the fragment's context.
        ARouter.getInstance().build(url).navigation(context)
    }
}
