package com.bririra.network

import com.bririra.basemodule.base.net.parse.DecoderFunction
import com.bririra.commondata.utils.UserUtils
import com.blankj.utilcode.util.Utils
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.util.concurrent.TimeUnit

/**
 * Sets up every request of the app: the client, the backend's address and the fields each form
 * carries (timestamp, and the token while signed in) unless a request turns assembly off.
 */
object RxHttpManager {
    /** A run points the app at another backend with -Dkyduser.api=http://host:port/ . */
    const val BASE_URL_PROPERTY = "kyduser.api"

    @JvmStatic
    fun init() {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
        RxHttpPlugins.init(client)
        RxHttpPlugins.setDefaultDomain(
            System.getProperty(BASE_URL_PROPERTY)
                ?: Utils.getApp().getString(R.string.api_base_url)
        )
        RxHttpPlugins.setOnParamAssembly { param ->
            param.add("timestamp", System.currentTimeMillis())
            val token = UserUtils.getToken()
            if (!token.isNullOrEmpty()) param.add("token", token)
            param
        }
        RxHttpPlugins.setResultDecoder(DecoderFunction())
    }
}
