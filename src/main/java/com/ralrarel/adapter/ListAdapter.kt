/*
 * Loads a whole list with one GET request, with no paging. postData stores the URL and parameters
 * as the last request and sends it. refresh and the listener set in init replay that stored
 * request, so postData must come first. Results are parsed into entityClass, which is found by
 * reflection, and delivery is tied to lifecycleOwner.
 */
package com.ralrarel.adapter

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.bririra.network.exception.ApiException
import com.bririra.network.observer.BaseObserver

import java.lang.reflect.ParameterizedType

import rxhttp.wrapper.param.RxHttp

/**
 * 可重用的RecyclerView Adapter
 */
abstract class ListAdapter<T : Any>(var lifecycleOwner: LifecycleOwner, layoutResId: Int) : BaseAdapter<T>(layoutResId) {
    lateinit var pageUrl: String                  //最后一次请求地址
    lateinit var map: MutableMap<String, Any?>   // 最后一次请求的参数

    var entityClass: Class<T>                   //实体类类型

    init {
        //获取泛型中的实体类类型并转换成Class类型
        val parameterizedType: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        // The runtime class must extend ListAdapter directly with a concrete type, as in class
        // OrderAdapter : ListAdapter<Order>(...). A deeper subclass, or a type variable here,
        // makes a cast throw during construction.
        entityClass = parameterizedType.actualTypeArguments[0] as Class<T>
        setListener {
            // pageUrl is lateinit, so this throws if the listener fires before postData has run.
            postData(pageUrl, map)
        }
    }


    /**
     * 获取数据列表
     * @param smartRefreshLayout 刷新布局 用于刷新提示
     */
    private fun getData(
        smartRefreshLayout: SmartRefreshLayout? = null
    ) {
        // Skips the request silently until postData has set a URL.
        if (!::pageUrl.isInitialized) return
        RxHttp.get(pageUrl)
            .addAll(map)
            .asResponseList(entityClass)
            .lifeOnMain(lifecycleOwner)
            .subscribe(object : BaseObserver<List<T>>() {
                override fun onNext(t: List<T>) {
                    setNewData(t)
                    smartRefreshLayout?.finishRefresh(true)
                    // An empty result still replaces the list through setNewData before the empty
                    // view is shown.
                    if (t.isEmpty()) showEmptyView()

                }

                override fun onError(apiException: ApiException) {
                    super.onError(apiException)
                    smartRefreshLayout?.finishRefresh(false)
                    showErrorView(apiException.code)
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
        getData()
        showLoading()
    }

    /**
     * 刷新数据
     */
    fun refresh(smartRefreshLayout: SmartRefreshLayout?) {
        // Unlike postData, this does not call showLoading; only the given refresh layout's
        // indicator is finished by the observer.
        if (::pageUrl.isInitialized)
            getData(smartRefreshLayout)
        else
            LogUtils.e("请先调用postData")
    }


}
