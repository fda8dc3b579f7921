/*
 * Turns a reply whose "data" field is encrypted with an accompanying "key" into the same JSON with
 * "data" decrypted in place and "key" removed. Replies without a usable key or data are returned
 * unchanged.
 */
package com.bririra.basemodule.base.net.parse

import com.bririra.network.Utils.DataSecurityUtils
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import rxhttp.wrapper.callback.Function

class DecoderFunction : Function<String, String> {
    override fun apply(t: String?): String {
        val response = JSONObject(t)
        val key = response.optString("key")
        val encrypt_data = response.optString("data")
        // The raw text passes through when the key or data is blank, the key is the literal text
        // "null", or data is an empty JSON array "[]".
        if (key.isBlank() || encrypt_data.isBlank() || key == "null" || encrypt_data == "[]") {
            return t!!
        }
        val decrypt_data = DataSecurityUtils.dataDecrypt(
            encrypt_data,
            key
        )
        // An empty decryption result fails the whole response instead of passing the reply
        // through.
        if (decrypt_data.isNullOrEmpty()) throw NullPointerException("数据解密失败")
        response.remove("key")
        // nextValue picks the shape: a JSON object or array is stored as nested JSON, and any
        // other value is stored as a plain value.
        val obj = JSONTokener(decrypt_data).nextValue()
        when (obj) {
            null -> {
            }
            is JSONObject -> {
                response.put("data", JSONObject(decrypt_data))
            }
            is JSONArray -> {
                response.put("data", JSONArray(decrypt_data))
            }
            else -> {
                response.put("data", decrypt_data)
            }
        }
        return response.toString()
    }

}
