/*
 * Gets order details without binding a context: the JSON is parsed once for the code and message,
 * and on code 100 parsed again as OrderDetailResultBean for the caller's action.
 */
package uyl.cn.kyduser.activity

import com.google.gson.Gson
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.JsonCallbackNoBindContext
import com.ralrarel.utils.ToastUtils
import uyl.cn.kyduser.Interface.IActionWithParam
import uyl.cn.kyduser.bean.OrderDetailResultBean

/**
 * 异步获取订单详情
 */
class OrderInfoCallback
/**
 * @param action 回调
 */(private val action: IActionWithParam<OrderDetailResultBean>?) : JsonCallbackNoBindContext<String>() {
    override fun onSuccess(response: String) {
        val simpleResponse = Gson().fromJson(response, SimpleResponse::class.java)
        if (simpleResponse.code == 100) {
            val bean = Gson().fromJson(response, OrderDetailResultBean::class.java)
            // When action is null, a successful result is simply dropped.
            action?.callback(bean)
        } else {
            ToastUtils.showToast(simpleResponse.msg)
        }
    }
}
