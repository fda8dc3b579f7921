/*
 * Serializable record identifying one order by user, driver, type and several forms of its id.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class OrderProcessDataBean(
    val uid: Int,
    val driver_id:Int,
    val id: String,//订单id
    val order_id: String,//订单id字符串
    val type: Int,//订单类型
    val car_order_id: Int,
    val order_order_id: String
):Serializable
