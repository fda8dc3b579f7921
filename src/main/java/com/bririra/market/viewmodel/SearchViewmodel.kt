package com.bririra.market.viewmodel

import com.ralrarel.base.BaseViewModel
import com.bririra.market.bean.HotSearchItem
import com.bririra.network.livedata.StateLiveData
import rxhttp.wrapper.param.RxHttp

/** The hot search words of a store kind (shop_type) in an area. */
class SearchViewmodel : BaseViewModel() {
    val hotLiveData = StateLiveData<List<HotSearchItem>>()

    fun getHotSearch(shopType: Int, aid: String) {
        load(RxHttp.postForm("store/hotSearch").add("shop_type", shopType).add("aid", aid)
            .asResponseList(HotSearchItem::class.java), hotLiveData)
    }
}
