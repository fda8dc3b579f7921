/*
 * Wraps one request-state event: a status, an optional payload and the failure converted into a
 * message and code. The paging and ViewModel code send these through LiveData.
 */
package com.ralrarel.bean

import com.bririra.network.exception.ApiException
import com.bririra.network.exception.ServerException

class Lcee constructor(
    val status: RequestStatus,
    error: Throwable? = null,
    val data: Any? = null
) {
    /**
     * The raw Throwable is not kept; only its converted message and code are. Events without an
     * error still carry a default RequestException.
     */
    val error: RequestException = RequestException(error)

    /**
     * 请求的各种状态
     */
    enum class RequestStatus {
        Loading, //正在请求时
        EndLoading,//结束加载
        Content, //一页有内容时候
        Empty, //第一页无数据时候
        Error,//请求出错或异常
        NoMore,//没有更多数据时候
        Reset,//重置 （用于重新刷新时候刷新状态）
    }

    /**
     * 请求异常
     * error 是请求异常时候捕获的异常，统一储存这个异常，方便展示异常信息等操作
     */
     class RequestException(error: Throwable? = null) {
        var message: String = "未知错误"
        var code = 999

        /**
         * Null and any exception type other than these two keep the default message and code 999.
         * A recognised exception with a null message gets an empty message instead.
         */
        init {
            when(error){
                is ApiException -> {
                    message = error.message ?: ""
                    code = error.code
                }
                is ServerException -> {
                    message = error.message ?: ""
                    code = error.errCode
                }
            }
        }
    }
}
