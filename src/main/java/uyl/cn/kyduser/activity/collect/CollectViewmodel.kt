package uyl.cn.kyduser.activity.collect

import com.bririra.network.exception.ApiException
import com.bririra.network.livedata.StateLiveData
import com.bririra.network.observer.BaseObserver
import com.ralrarel.base.BaseViewModel
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp
import uyl.cn.kyduser.bean.CollectItemBean

/**
 * Deletes favourite stores; deleteLiveData gets back the rows whose delete went through.
 */
class CollectViewmodel : BaseViewModel() {
    val deleteLiveData = StateLiveData<List<CollectItemBean>>()

    /** ids: the store ids joined with a trailing comma, e.g. "5,8,". */
    fun delete(list: ArrayList<CollectItemBean>, ids: String) {
        RxHttp.postForm("member/collectionDel").add("ids", ids)
            .asResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe(object : BaseObserver<String>() {
                override fun onNext(t: String) = deleteLiveData.postValue(list)

                override fun onError(apiException: ApiException) = deleteLiveData.onError(apiException)
            })
    }
}
