/*
 * A POST form param that sends its added key/value pairs, unencrypted, through
 * EncryptUtils.getFormRequestBody. A null value fails at the !! in the copy loop.
 */
package com.bririra.basemodule.base.net.parse

import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

class PostjsonParam(url: String) : FormParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody {
        val params = HashMap<String, Any>()
        keyValuePairs.forEach {
            params[it.key] = it.value!!
        }
        return EncryptUtils.getFormRequestBody(
            params
        )
    }

}
