/*
 * Loads paged data with form POSTs that carry page and limit plus the stored parameters. Page 1
 * replaces the list and later pages are appended. postData records the URL and parameters, clears
 * the data and requests page 1. refresh, the init listener and onLoadMore replay that stored
 * request. For URLs containing "circleList", a NoServiceEvent on the EventBus also reports whether
 * the request succeeded.
 */
package com.ralrarel.adapter

import com.blankj.utilcode.util.LogUtils
import com.ralrarel.event.NoServiceEvent
import com.lxj.xpopup.core.BasePopupView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.bririra.network.exception.ApiException
import com.bririra.network.observer.BaseObserver

import java.lang.reflect.ParameterizedType

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.param.RxHttp

/**
 * 可重用的BaseAdapter
 */
abstract class PageAdapter<T : Any>(layoutResId: Int) :
    BaseAdapter<T>(layoutResId) {
    /**
     * Holds the last page loaded successfully. onLoadMore asks for page + 1, so a failed load
     * leaves this unchanged and the next attempt retries the same page.
     */
    var page = 1
    var pagesize = 15

    lateinit var pageUrl: String                  //最后一次请求地址
    lateinit var map: MutableMap<String, Any?>   // 最后一次请求的参数

    var entityClass: Class<T>                   //实体类类型
    var show : BasePopupView? = null
    /**
     * When true, the next failure skips the base observer's onError. The flag is reset after any
     * one failure.
     */
    var ignoreFirstRequestError: Boolean =false

    init {
        //获取泛型中的实体类类型并转换成Class类型
        val parameterizedType: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        entityClass = parameterizedType.actualTypeArguments[0] as Class<T>
        setListener {
            postData(pageUrl, map)
        }
    }

    /**
     * 获取数据列表
     * @param page
     * @param smartRefreshLayout 刷新布局 用于刷新提示
     */
    private fun getData(
        page: Int,
        smartRefreshLayout: SmartRefreshLayout? = null
    ) {
        if (!::pageUrl.isInitialized) return
        // Shows loading only for a first-page load that is not a pull-to-refresh and has
        // skeletonLayout <= 0.
        if (page == 1 && smartRefreshLayout == null && skeletonLayout <= 0) showLoading()
        RxHttp.postForm(pageUrl)
            .add("page", page)
            .add("limit", pagesize)
            .addAll(map)
            .asResponseList(entityClass)
            .lifeOnMain(recyclerView, true)
            .subscribe(object : BaseObserver<List<T>>() {
                override fun onNext(t: List<T>) {
                    this@PageAdapter.page = page
                    getListData(page, t)
                    if (page == 1) {
                        if(t.isEmpty()){
                            // An empty first page clears the list with null before the empty view
                            // shows.
                            this@PageAdapter.setNewData(null)
                            showEmptyView()
                        }else
                        this@PageAdapter.setNewData(t)
                    } else {
                        this@PageAdapter.addData(t)
                    }
                    smartRefreshLayout?.finishRefresh(true)
                    loadMoreComplete()
                    // With pagesize 15, a page of 15 items keeps load-more open, while 14 or 0
                    // items end it. A full last page therefore needs one more, empty, request
                    // before load-more ends.
                    if (t.isEmpty() || t.size < pagesize) loadMoreEnd()
                    show?.dismiss()
                    if (pageUrl.contains("circleList")) {
                        EventBus.getDefault().post(NoServiceEvent(true))
                    }
                }

                override fun onError(apiException: ApiException) {
                    if (pageUrl.contains("circleList")) {
                        EventBus.getDefault().post(NoServiceEvent(false))
                    }
                    if (!ignoreFirstRequestError){
                        super.onError(apiException)
                    }
                    ignoreFirstRequestError =false
                    show?.dismiss()
                    smartRefreshLayout?.finishRefresh(false)
                    // The error view appears only when page 1 fails with no rows held. A failed
                    // refresh keeps the old rows, but after postData has cleared the data it shows
                    // the error.
                    if (page == 1 && data.size <= 0) showErrorView(apiException.code)
                    if (page > 1) loadMoreFail()
                }
            })
    }

    /**
     * 请求数据
     * @param url地址
     * @param map参数
     */
    fun postData(url: String, map: MutableMap<String, Any?> = mutableMapOf()) {
        this.pageUrl = url
        this.map = map
        data?.clear()
        getData(1)
    }

    override fun remove(position: Int) {
        super.remove(position)
        // Removing the last row switches to the empty view.
        if (data.isNullOrEmpty()) {
            showEmptyView()
        }
    }

    /**
     * Load-more passes no refresh layout, so only loadMoreComplete, loadMoreEnd or loadMoreFail
     * report the outcome.
     */
    override fun onLoadMore() = getData(page + 1)

    /**
     * Hook that receives each successful page and its number before the adapter's data changes.
     * The default does nothing.
     */
    open fun getListData(page:Int,t: List<T>){

    }

    open fun refresh(smartRefreshLayout: SmartRefreshLayout?) {

        if (::pageUrl.isInitialized)
            getData(1, smartRefreshLayout)
        else
            LogUtils.e("请先调用postData")
    }

}
