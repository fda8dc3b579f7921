package com.bririra.market.viewmodel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.base.BaseViewModel
import com.bririra.market.bean.ConfirmBean
import com.bririra.network.livedata.StateLiveData
import com.bririra.network.observer.BaseObserver
import com.bririra.pay_module.PayCallback
import com.bririra.pay_module.modle.WXPAYBean
import com.bririra.pay_module.pay.AliPay
import com.bririra.pay_module.pay.WXPay
import rxhttp.wrapper.param.RxHttp

/** An order of a store to confirm, and its payment by WeChat or Alipay. */
class ConfirmViewmodel : BaseViewModel() {
    val liveData = StateLiveData<ConfirmBean>()

    /** How the payment ended, for the user. */
    private val payResult = PayCallback { _, msg -> ToastUtils.showShort(msg) }

    fun getConfimdDetails(storeId: String, orderId: String) {
        load(RxHttp.postForm("store/confirmDetails").add("id", storeId).add("order_id", orderId)
            .asResponse(ConfirmBean::class.java), liveData)
    }

    /** Gets the order's WeChat payment signed (attach comes back with the payment's notice) and hands it to WeChat. */
    fun payWechat(orderId: String, storeId: String, attach: String) {
        RxHttp.postForm("store/payOrder").add("order_id", orderId).add("id", storeId).add("attach", attach).add("pay_type", 1)
            .asResponse(WXPAYBean::class.java).`as`(tipDialog())
            .subscribe(object : BaseObserver<WXPAYBean>() {
                override fun onNext(t: WXPAYBean) = WXPay.getInstance().pay(ActivityUtils.getTopActivity(), t, payResult)
            })
    }

    /** Gets the order's Alipay order string and hands it to Alipay. */
    fun payAli(orderId: String, storeId: String) {
        RxHttp.postForm("store/payOrder").add("order_id", orderId).add("id", storeId).add("pay_type", 2)
            .asResponse(String::class.java).`as`(tipDialog())
            .subscribe(object : BaseObserver<String>() {
                override fun onNext(t: String) = AliPay().pay(ActivityUtils.getTopActivity(), t, payResult)
            })
    }
}
