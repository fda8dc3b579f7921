package com.bririra.act.viewmodel

import com.ralrarel.base.BaseViewModel
import com.bririra.network.observer.BaseObserver
import rxhttp.wrapper.param.RxHttp

/** The "零钱助力" activity page; the page shows nothing of the details yet, a failure is toasted. */
class ChangeViewmodel : BaseViewModel() {
    fun getAcDetails(id: String) {
        RxHttp.postForm("activity/acDetails").add("id", id).asResponse(Any::class.java).`as`(tipDialog())
            .subscribe(object : BaseObserver<Any>() {
                override fun onNext(t: Any) {}
            })
    }
}
