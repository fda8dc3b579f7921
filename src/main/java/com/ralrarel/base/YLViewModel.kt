/*
 * Provides a ViewModel whose Rx converters bracket each subscription with loading-state events on
 * statusChange, so that observers of that LiveData can show and hide a loading indicator. Both
 * converters attach doOnSubscribe and doFinally before lifeOnMain(this). That call ties the stream
 * to this ViewModel's scope and to the main thread.
 */
package com.ralrarel.base

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.ralrarel.bean.Lcee
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.Observable
import io.reactivex.ObservableConverter

/**
 * 基于 RxJava2 的 ViewModel，请求时通过 statusChange 通知加载状态
 */
open class YLViewModel : ScopeViewModel(Utils.getApp()) {
    /**
     * Values are posted with postValue, so they can come from any thread. A Loading and an
     * EndLoading posted in quick succession may merge, leaving observers with only the last value.
     */
    val statusChange = MutableLiveData<Lcee>()

    open fun <T : Any>lifeLoadingOnMain():ObservableConverter<T, ObservableLife<T>>{
        return ObservableConverter{
            it.doOnSubscribe {
                statusChange.postValue(Lcee(Lcee.RequestStatus.Loading))
            }
                .doFinally({
                    // doFinally runs after completion, error or disposal, so EndLoading follows
                    // every Loading.
                    statusChange.postValue(Lcee(Lcee.RequestStatus.EndLoading))
                })
                .lifeOnMain(this)
        }
    }

    /**
     * With needDiloag false, the stream still gets the lifecycle binding but posts no status
     * events.
     */
    open fun <T : Any>lifeLoadingOnMain(needDiloag:Boolean):ObservableConverter<T, ObservableLife<T>>{
        return ObservableConverter{
            it.doOnSubscribe {
                if (needDiloag) {
                    statusChange.postValue(Lcee(Lcee.RequestStatus.Loading))
                }
            }
                .doFinally({
                    if (needDiloag) {
                        statusChange.postValue(Lcee(Lcee.RequestStatus.EndLoading))
                    }

                })
                .lifeOnMain(this)
        }
    }
}
