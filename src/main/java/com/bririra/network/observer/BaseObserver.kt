/*
 * Base RxJava observer that can show a loading popup while a request runs and turns every failure
 * into an ApiException. The popup is built only for TipViewType.DIALOG. It is shown in onSubscribe
 * and dismissed in onError or onComplete. The final onError(Throwable) converts the error and
 * passes it to the overridable onError(ApiException), which shows a toast by default. Subclasses
 * must supply onNext.
 */
package com.bririra.network.observer

import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.bririra.network.Utils.errorFunction
import com.bririra.network.constants.TipViewType
import com.bririra.network.exception.ApiException
import com.bririra.network.view.NetWorkLoadingView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T> : Observer<T> {

    var tipViewType: TipViewType = TipViewType.NULL
    var dialog: BasePopupView? = null

    constructor()

    constructor(tipViewType: TipViewType, context: Context) {
        this.tipViewType = tipViewType
        if (tipViewType == TipViewType.DIALOG) {
            // The popup ignores the back button and outside touches, so it stays open until the
            // request ends.
            dialog =
                XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(NetWorkLoadingView(context))


        }
    }

    override fun onSubscribe(d: Disposable) {
        dialog?.show()
    }


    final override fun onError(e: Throwable) {
        dialog?.dismiss()
        val apiException = ApiException.handleException(e)
        onError(apiException)
    }


    override fun onComplete() {
        dialog?.dismiss()
    }

    open fun onError(apiException: ApiException) {
        errorFunction(apiException)
    }


}
