/*
 * Loads a list endpoint page by page with a form POST, remembering the next page number between
 * calls and reporting each step as an Lcee event. requestData sends page, limit and the extra
 * params, parses the body as a list of T, and advances currentPage only after success. The element
 * type is read at runtime from the subclass's type argument, so subclasses must give T concretely.
 */
package com.ralrarel.net

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ralrarel.bean.Lcee
import com.bririra.basemodule.base.net.parse.ResponseParser
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.TypeUtil
import java.lang.reflect.Type

/**
 * 分页数据仓库
 */
abstract class PagingRepository<T : Any> constructor(var url: String) {

    /**
     * startPage is the page that reset returns to and the page treated as first when deciding
     * Empty.
     */
    private var startPage = 0
    var pageSize: Int = 20
        private set

    /**
     * 设置页数信息
     * @param page 初始化页面
     * @param size 每页大小
     */
    fun setPage(page: Int, size: Int) {
        // Both counters move, so calling this mid-paging restarts from the given page.
        setPage(page)
        pageSize = size
    }

    private fun setPage(page: Int) {
        currentPage = page
        startPage = page
    }

    fun getPage(): Int {
        return currentPage
    }

    internal var currentPage = 0
    /**
     * 分页数据请求
     *
     * @param params 默认生成一个空
     * @param reset 是否重置刷新所有数据
     * @param notification 请求的通知监听，便于观察请求状态
     */
    suspend fun requestData(
        params: Map<String, Any?> = HashMap(),
        reset: Boolean = false,
        notification: MutableLiveData<Lcee>? = null
    ): List<T> {
        if (reset) {
            // For example, with startPage 0 and three successful loads, currentPage is 3; reset
            // sets it back to 0, so isFirstPage becomes true.
            currentPage = startPage
        }
        val isFirstPage = (currentPage == startPage)
        if (isFirstPage) {
            notification?.value =
                Lcee(Lcee.RequestStatus.Reset)
        }
        // Assigning value uses LiveData's setValue, which is only allowed on the main thread, so
        // this must run in a main-thread coroutine.
        notification?.value =
            Lcee(Lcee.RequestStatus.Loading)
        val type = TypeUtil.getActualTypeParameter(this.javaClass, 0)
        val listType: Type = ParameterizedTypeImpl.get(MutableList::class.java, type)

        val result = RxHttp.postForm(url)
            .add("page",currentPage)
            .add("limit", pageSize)
            .addAll(params)
			.toParser(object : ResponseParser<List<T>>(listType) {})
            .awaitResult {
                Log.d("quickSetting",notification.toString())
                // Only an empty first page gives Empty; an empty later page gives Content followed
                // by NoMore.
                if (it.isEmpty() && isFirstPage) {
                    notification?.value = Lcee(Lcee.RequestStatus.Empty)
                } else {
                    notification?.value =
                        Lcee(Lcee.RequestStatus.Content)
                }
                // With pageSize 20, a 12-item page gives Content then NoMore. Exactly 20 items
                // gives no NoMore, so NoMore comes only on the next, shorter page.
                if (it.size < pageSize) {
                    notification?.value =
                        Lcee(Lcee.RequestStatus.NoMore)

                }
                // A failed request leaves the page number unchanged, so the next call retries the
                // same page.
                currentPage++;
            }

        result.exceptionOrNull()?.let {
            notification?.value =
                Lcee(
                    Lcee.RequestStatus.Error,
                    it
                )
        }
        notification?.value =
            Lcee(Lcee.RequestStatus.EndLoading)
        // A failure returns an empty list instead of throwing, after Error and EndLoading have
        // been sent.
        return if (result.isFailure) emptyList() else result.getOrThrow()
    }

}
