package com.bririra.network.exception

/**
 * The server's envelope reported a failure: its code and text.
 */
class ServerException(val errCode: Int, message: String?) : RuntimeException(message)
