package com.bririra.market.viewmodel

import com.google.gson.Gson
import com.ralrarel.base.BaseViewModel
import com.bririra.market.bean.AddCarBean
import com.bririra.market.bean.CarBean
import com.bririra.market.bean.CollectStatus
import com.bririra.market.bean.CommontNums
import com.bririra.market.bean.GoodsItemBean
import com.bririra.market.bean.GoodsLeftItemBean
import com.bririra.market.bean.PreResultBean
import com.bririra.market.bean.ShopDetailsBean
import com.bririra.network.exception.ApiException
import com.bririra.network.livedata.StateLiveData
import com.bririra.network.observer.BaseObserver
import io.reactivex.Observable
import rxhttp.wrapper.param.RxHttp

/** Sends the request with the loading HUD and hands the reply, or the error, to live. */
internal fun <T : Any> BaseViewModel.load(request: Observable<T>, live: StateLiveData<T>) {
    request.`as`(tipDialog()).subscribe(object : BaseObserver<T>() {
        override fun onNext(t: T) = live.postValue(t)

        override fun onError(apiException: ApiException) = live.onError(apiException)
    })
}

/** A store: its page, favourite, coupon, comment counts, goods shelf, cart and the order made from it. */
class MarketViewmodle : BaseViewModel() {
    val detailsLive = StateLiveData<ShopDetailsBean>()
    val collectStatusStateLiveData = StateLiveData<CollectStatus>()
    val counponLive = StateLiveData<String>()
    val commontNumsStateLiveData = StateLiveData<CommontNums>()
    val goodsLive = StateLiveData<List<GoodsLeftItemBean>>()
    val goodsItemsLive = StateLiveData<List<GoodsItemBean>>()
    val carLiveData = StateLiveData<CarBean>()
    val changeCarLive = StateLiveData<AddCarBean>()
    val preLive = StateLiveData<PreResultBean>()

    /** The store of the last details request; a coupon is claimed at it. */
    private var storeId = ""

    fun getDetails(storeId: String) {
        this.storeId = storeId
        load(RxHttp.postForm("store/storeDetails").add("id", storeId).asResponse(ShopDetailsBean::class.java), detailsLive)
    }

    /** Adds the store to the favourites, or takes it out when it is in. */
    fun collectionStore(type: String, storeId: String) {
        load(RxHttp.postForm("member/collectionStore").add("type", type).add("id", storeId)
            .asResponse(CollectStatus::class.java), collectStatusStateLiveData)
    }

    /** Claims a coupon of the store; an empty id claims its first offer. */
    fun getCoupon(id: String) {
        load(RxHttp.postForm("store/getCoupon").add("id", id).add("store_id", storeId).asResponse(String::class.java), counponLive)
    }

    fun getCommontNums(storeId: String) {
        load(RxHttp.postForm("store/evaluateNums").add("id", storeId).asResponse(CommontNums::class.java), commontNumsStateLiveData)
    }

    /** The categories, and the shelf rows: each category's title row (itemType 1) followed by its goods. */
    fun getGoodsList(storeId: String) {
        RxHttp.postForm("store/goodsList").add("id", storeId).asResponseList(GoodsLeftItemBean::class.java)
            .`as`(tipDialog()).subscribe(object : BaseObserver<List<GoodsLeftItemBean>>() {
                override fun onNext(t: List<GoodsLeftItemBean>) {
                    val rows = mutableListOf<GoodsItemBean>()
                    t.forEachIndexed { i, category ->
                        rows += GoodsItemBean().apply { itemType = 1; name = category.name; parentPos = i }
                        category.goods?.forEach { it.parentPos = i; rows += it }
                    }
                    goodsItemsLive.postValue(rows)
                    goodsLive.postValue(t)
                }

                override fun onError(apiException: ApiException) = goodsLive.onError(apiException)
            })
    }

    fun getCarList(storeId: String) {
        load(RxHttp.postForm("store/carList").add("id", storeId).asResponse(CarBean::class.java), carLiveData)
    }

    /** Makes an order of the cart: each entry's goods, count and picked spec tags. */
    fun preOrder(storeId: String, storeType: String, goods: List<GoodsItemBean>) {
        val cart = goods.map { mapOf("id" to it.id, "number" to it.number, "spec" to it.seletctSpecs.orEmpty().map { s -> s.name }) }
        load(RxHttp.postForm("store/preOrder").add("id", storeId).add("type", storeType).add("goods", Gson().toJson(cart))
            .asResponse(PreResultBean::class.java), preLive)
    }
}
