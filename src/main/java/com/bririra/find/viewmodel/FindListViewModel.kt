/*
 * Loads the circle list page by page and sends like and feedback requests for its items. postData
 * stores the query map and reloads with the reload flag set, while requestMore pages on with the
 * stored map through the same repository, so postData must run first for later pages to carry the
 * intended filters. A like result goes out as a LikeEvent on EventBus, and a feedback result is
 * published as the item position through deleteLive.
 */
package com.bririra.find.viewmodel

import com.ralrarel.base.YLViewModel
import com.ralrarel.net.PagingRepository
import com.ralrarel.utils.ToastUtils
import com.bririra.commondata.utils.UserUtils
import com.bririra.find.bean.FindListItemBean
import com.bririra.find.bean.LikeEvent
import com.bririra.find.bean.ZanBean
import com.bririra.network.livedata.StateLiveData
import com.bririra.network.observer.BaseObserver
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class FindListViewModel : YLViewModel() {

    /**
     * Paging source for the circle list; it keeps the page position that the reload flag below
     * resets or advances. Pages count from 1, as for "my posts" (PageAdapter) on the same endpoint.
     */
    private val repository = object : PagingRepository<FindListItemBean>("county_circle/circleList") {}.apply { setPage(1, 20) }

    /**
     * Starts empty, so requestMore before any postData asks for pages with no filters.
     */
    var params: Map<String, Any> = mutableMapOf()

    var deleteLive = StateLiveData<Int>()

    suspend fun postData(map: Map<String, Any>): List<FindListItemBean> {
        // Kept so that later requestMore calls page through the same query.
        params = map
        return getData(true)
    }

    suspend fun requestMore(): List<FindListItemBean> {
        return getData(false)
    }

    private suspend fun getData(isReload: Boolean): List<FindListItemBean> {
        return repository.requestData(params, isReload, statusChange)
    }

    /**
     * 点赞
     */
    fun circleLike(id: String, likePosition: Int, category_id: Int, mine: Int) {

        RxHttp.postForm("county_circle/circleLike")
            .add("id", id)
            .add("user", UserUtils.getUserType())
            .asResponse(ZanBean::class.java)
            .`as`(lifeLoadingOnMain())
            .subscribe(object : BaseObserver<ZanBean>() {
                override fun onNext(s: ZanBean) {
                    // Status 1 means the item is now liked; any other status is reported as an
                    // unlike.
                    if (s.status == 1) {
                        ToastUtils.showToast("点赞成功！")
                    }else{
                        ToastUtils.showToast("取消点赞成功！")
                    }

                    // A negative likePosition means there is no row to update, so only the toast
                    // shows.
                    if (likePosition >= 0) {
                        // For "mine" lists the category is sent as -1, e.g. likePosition 3 with
                        // mine 1 posts LikeEvent(3, -1, 1, id).
                        if (mine == 1) {
                            EventBus.getDefault().post(LikeEvent(likePosition, -1, mine,id))
                        } else {
                            EventBus.getDefault().post(LikeEvent(likePosition, category_id, mine,id))
                        }
                    }
                }
            })
    }

    /**
     * 反馈或删除
     */
    fun circleFeedback(id: String, type: String, position: Int) {
        RxHttp.postForm("county_circle/circleFeedback")
            .add("id", id)
            .add("user", UserUtils.getUserType())
            .add("type", type)
            .asResponse(String::class.java)
            .`as`(lifeLoadingOnMain())
            .subscribe(object : BaseObserver<String>() {
                override fun onNext(s: String) {
                    // The position is posted whatever type was sent, so feedback and delete both
                    // reach the same observers.
                    deleteLive.postValue(position)
                    ToastUtils.showToast("反馈成功!")
                }
            })
    }
}
