/*
 * An RxHttp parser that reads the body as a Base envelope whose data has the requested type. On
 * failure it throws ServerException with the envelope's code and des. On success it returns data,
 * or a substitute when data is empty.
 */
package com.bririra.basemodule.base.net.parse

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.bririra.network.exception.ServerException
import com.bririra.network.modle.Base
import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.parse.AbstractParser
import java.io.IOException
import java.lang.reflect.Type

open class ResponseParser<T> : AbstractParser<T> {

    protected constructor() : super() {}

    constructor(type: Type) : super(type) {}

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // Builds the type Base<mType> so that Gson deserializes the data field to the caller's
        // type.
        val type: Type = ParameterizedTypeImpl.get(Base::class.java, mType)
        val fromJson = GsonFactory.getSingletonGson()
        val body = response.body
        // The body is read once, and the same string is used for parsing and for the error log.
        val string = body?.string()
        val base = fromJson.fromJson<Base<T>>(string, type)
        var data = base.data
        if (!base.isSuccess) {
            Log.e("okhttp/rxhttp", string ?: "空body")
            throw ServerException(base.code, base.des)
        } else {
            //返回结果类型是[String]且data为空时，返回des
            if (("[]" == data || "" == data || null == data) && mType === String::class.java) {
                data = base.des as T?
            } else if (data == null && base.isSuccess) {
                //请求成功但data为空时，返回空对象
                data = fromJson.fromJson<T>(if (List::class.java.isAssignableFrom(TypeToken.get(mType).rawType)) "[]" else "{}", mType)
            }
        }
        // Unchecked cast. For non-String types a null data comes back as an empty object or list of
        // the declared type.
        return data as T

    }
}
