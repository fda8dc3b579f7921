/*
 * Parses the raw response twice: first as a SimpleResponse for the code and message, then on code
 * 100 as a full OrderSubmitResultBean. Success records guide progress, marks the location helper
 * as holding an order, and opens the chat with the order id and number.
 */
package uyl.cn.kyduser.activity

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.StringCallbackDialog
import com.ralrarel.utils.ToastUtils
import com.bririra.order.utils.GuideRecordUtil
import com.bririra.order.utils.OrderUtils
import uyl.cn.kyduser.bean.OrderSubmitResultBean
import uyl.cn.kyduser.utils.LocationHelp

class CreateOrderStringCallback(activity: MainActivity) : StringCallbackDialog(activity) {
    private val myactivity: MainActivity = activity
    override fun onSuccess(response: String) {
                val simpleResponse = Gson().fromJson(response, SimpleResponse::class.java)
                if (simpleResponse!!.code == 100) {
                    GuideRecordUtil.CheckCompletedOrder()
                    val bean = GsonFactory.getSingletonGson().fromJson(response, OrderSubmitResultBean::class.java)
                    if (bean.data != null) {
                        LocationHelp.Companion.getInstance().haveOrder(true)
                        // The number is turned into a string here because it is passed to
                        // jumpTochat as the third argument.
                        OrderUtils.jumpTochat(myactivity, bean.data.order_id, bean.data.number.toString())
                    } else {
                        ToastUtils.showToast("创建订单失败，请稍后重试!")
                    }
                } else if (simpleResponse.code == 201) {
                    myactivity.showBlackAlert(simpleResponse.msg)
                } else {
                    ToastUtils.showToast(simpleResponse.msg)
                }
    }




}
