/*
 * Wraps one OrderSubmitBean under data, on top of SimpleResponse.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class OrderSubmitResultBean(
    var data: OrderSubmitBean
) : SimpleResponse()
