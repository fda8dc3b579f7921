package com.bririra.network.exception

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Any request failure as a code and a text. A server failure keeps the server's code (so -1, the
 * expired sign-in, reaches the screens that sign out); the others get codes of their own.
 */
class ApiException(val code: Int, message: String?) : Exception(message) {

    companion object {
        const val UNKNOWN = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val TIMEOUT_ERROR = 1003

        @JvmStatic
        fun handleException(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is ServerException -> ApiException(e.errCode, e.message)
            is JsonParseException, is IllegalStateException, is ClassCastException -> ApiException(PARSE_ERROR, "数据解析错误")
            is SocketTimeoutException -> ApiException(TIMEOUT_ERROR, "网络连接超时")
            is ConnectException, is UnknownHostException -> ApiException(NETWORK_ERROR, "网络连接失败，请检查网络")
            is IOException -> ApiException(NETWORK_ERROR, "网络异常")
            else -> ApiException(UNKNOWN, e.message ?: "未知错误")
        }
    }
}
