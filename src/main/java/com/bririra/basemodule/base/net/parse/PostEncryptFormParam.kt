/*
 * A POST form param that builds its body in three steps: it turns the added key/value pairs into
 * Gson JSON, passes that JSON through DataSecurityUtils.dataEncrypt, and wraps the resulting
 * sorted map with EncryptUtils.getFormRequestBody.
 */
package com.bririra.basemodule.base.net.parse

import com.blankj.utilcode.util.GsonUtils
import com.bririra.network.Utils.DataSecurityUtils
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import java.util.TreeMap

class PostEncryptFormParam(url: String) : FormParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody {
        val params = HashMap<String, Any>()
        keyValuePairs.forEach {
            // A pair with a null value throws here.
            params[it.key] = it.value!!
        }
        val jsonStr = GsonUtils.toJson(params)
        val newParams: TreeMap<String, String> = DataSecurityUtils.dataEncrypt(jsonStr)
        return EncryptUtils.getFormRequestBody(newParams)
    }


}
