package com.bririra.network.observer

import com.bririra.network.exception.ApiException

/**
 * An observer that shows nothing on failure.
 */
abstract class SilentObserver<T> : BaseObserver<T>() {
    override fun onError(apiException: ApiException) {
    }
}
