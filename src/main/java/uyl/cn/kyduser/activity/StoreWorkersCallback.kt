/*
 * Stores nearby worker lists: type 1 fills the store list, and any other value fills the foot
 * list. Markers are drawn only on code 100, and only while the bottom sheet's current order type
 * matches this request's type.
 */
package uyl.cn.kyduser.activity

import com.ralrarel.bean.ResponseBean
import com.ralrarel.callbck.JsonCallbackNoBindContext
import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.AroundCarListResultBean
import uyl.cn.kyduser.view.MainBottomView

class StoreWorkersCallback(private val type: Int, private val activity: MainActivity) :
        JsonCallbackNoBindContext<ResponseBean<ArrayList<AroundCarListResultBean>>>() {
    override fun onSuccess(response: ResponseBean<ArrayList<AroundCarListResultBean>>) {
        // Lists are updated whatever the response code; only the marker drawing waits for code
        // 100.
        if (type == 1) {
            activity.setStoreworkerList(response.data)
        } else {
            activity.setFootworkerList(response.data)
        }
        if (response.code == 100) {
            val orderType = activity.findViewById<MainBottomView>(R.id.ll_bottom_sheet).orderType
            if (orderType == type) {
                if (type == 1) {
                    activity.addStoreMarkers()
                } else {
                    activity.addFoodMarkers()
                }
            }
        }
    }
}
