/*
 * Pairs a LiveData for results with a separate LiveData for ApiException errors, so that one
 * StateObserve receives both. Errors are posted, so onError can be called from any thread.
 */
package com.bririra.network.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bririra.network.exception.ApiException

class StateLiveData<T> {
    private val liveData = MutableLiveData<T>()
    private var onError = MutableLiveData<ApiException>()
    var value
        get() = liveData.value
        set(value) {
            // LiveData's setValue must run on the main thread; postValue can be used from other
            // threads.
            liveData.value = value
        }

    fun postValue(value: T) {
        liveData.postValue(value)
    }

    fun onError(throwable: ApiException) {
        onError.postValue(throwable)
    }


    fun observe(lifecycleOwner: LifecycleOwner, stateObserve: StateObserve<T>?) {
        liveData.observe(lifecycleOwner) {
            stateObserve?.onSuccess(it as T)
        }
        onError.observe(lifecycleOwner) {
            stateObserve?.onError(it)
        }
    }
}
