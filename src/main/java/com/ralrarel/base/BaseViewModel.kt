/*
 * ViewModel base that launches coroutines on viewModelScope and converts RxJava Observables so
 * that request progress reaches the UI through the SingleLiveEvent streams held in UIChange.
 * tipDialog posts a show event on subscribe and a dismiss event when the stream finishes; tipView
 * posts status codes 1, 2 and 3 on subscribe, complete and error. Each converter ends in
 * lifeOnMain(this), binding the subscription to this ViewModel and delivering on the main thread.
 * defUI is created lazily once and shared by all converters and by the UI that observes it.
 */
package com.ralrarel.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.ralrarel.event.Message
import com.ralrarel.event.SingleLiveEvent
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.lifeOnMain
import com.bririra.network.exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open  class BaseViewModel: ScopeViewModel(Utils.getApp()), LifecycleObserver {

    val defUI by lazy { UIChange() }

    /**
     * Returns the Job, which is cancelled together with viewModelScope when the ViewModel is
     * cleared.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit)=viewModelScope.launch {
        block()
    }



     fun excuteDialog(
        block: suspend CoroutineScope.() -> Unit,
        error: (ApiException)->Unit={ defUI.toastEvent.postValue(it.message) },
        isShowDialog: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.Main) {
        }
    }



    inner  class UIChange {

        val showDialog by lazy {
            SingleLiveEvent<String>()
        }
        val showStatusView by lazy {
            SingleLiveEvent<Int>()
        }
        val dismissDialog by lazy {
            // Carries Void, so it is always posted with null and only signals.
            SingleLiveEvent<Void>()
        }

        val toastEvent by lazy { SingleLiveEvent<String>() }
        val msgEvent by lazy { SingleLiveEvent<Message>() }
    }




    // 显示加载有提示loading
    fun showTipDialog() {
        // postValue lets this be called from a background thread; observers receive the value on
        // the main thread.
        defUI.showDialog.postValue("")
    }

    fun dismissTipDialog() {
        defUI.dismissDialog.postValue(null)
    }


    fun <T> Observable<T>.asDialog(): ObservableLife<T> {
        // as is backticked because it is a Kotlin keyword; being a member extension, it is usable
        // only inside this class or subclasses.
        return this.`as`(tipDialog())
    }

    // 显示加载有提示loading

    open fun <T> tipDialog(): ObservableConverter<T, ObservableLife<T>> {
        // doFinally runs after completion, error or disposal, so the dialog is dismissed in each
        // of those cases.
        return ObservableConverter { upstream ->
            upstream.doOnSubscribe {
                showTipDialog()
            }.doFinally {
                dismissTipDialog()
            }.lifeOnMain(this)
        }
    }

    // 显示加载有提示loading
    open fun <T> tipDialog(needDiloag: Boolean): ObservableConverter<T, ObservableLife<T>> {
        // When needDiloag is false no dialog is shown, and none is dismissed.
        return ObservableConverter { upstream ->
            upstream.doOnSubscribe {
                if (needDiloag)
                    showTipDialog()
            }.doFinally {
                if (needDiloag)
                    dismissTipDialog()
            }.lifeOnMain(this)
        }
    }

    // 根据请求状态更新状态视图
    open fun <T> tipView(): ObservableConverter<T, ObservableLife<T>> {
        // A disposed stream posts neither 2 nor 3, leaving the last posted status at 1.
        return ObservableConverter { upstream ->
            upstream.doOnSubscribe {
                defUI.showStatusView.postValue(
                    1
                )
            }.doOnComplete() {
                defUI.showStatusView.postValue(
                    2
                )
            }
                .doOnError {
                    defUI.showStatusView.postValue(
                        3
                    )
                }.lifeOnMain(this)
        }
    }








}
