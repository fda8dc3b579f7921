/*
 * Extends SimpleResponse with a mutable data field holding one OrderDetails.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse
import com.bririra.order.bean.OrderDetails

data class OrderDetailResultBean(var data: OrderDetails) : SimpleResponse()
