/*
 * Shows an API error as a short toast. It skips null or blank messages and any message that
 * contains one fixed phrase.
 */
package com.bririra.network.Utils

import com.blankj.utilcode.util.ToastUtils
import com.bririra.network.exception.ApiException

fun errorFunction(apiException: ApiException?) {
    if (apiException == null || apiException.message.isNullOrBlank()) return
    if (apiException.message!!.contains("您已成功投诉，请耐心等待处理")) return
    ToastUtils.showShort(apiException.message)
}
