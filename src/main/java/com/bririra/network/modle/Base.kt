package com.bririra.network.modle

/**
 * The reply envelope read by ResponseParser: code 100 is success, des the server's text.
 */
class Base<T> {
    var code: Int = 0
    var des: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = code == 100
}
