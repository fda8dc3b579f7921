package com.bririra.network.modle

/**
 * The "jsonData" form field: the request's fields and the user token.
 */
class PostBean {
    var data: Map<String, String>? = null
    var token: String? = null
}
