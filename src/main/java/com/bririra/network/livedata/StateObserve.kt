package com.bririra.network.livedata

import com.bririra.network.Utils.errorFunction
import com.bririra.network.exception.ApiException

/**
 * What a screen does with a StateLiveData's value; an error is shown as a toast unless overridden.
 */
abstract class StateObserve<T> {
    abstract fun onSuccess(data: T)

    open fun onError(e: ApiException?) {
        errorFunction(e)
    }
}
