/*
 * A serializable red packet record: price text, Long creation time, integer type, string order,
 * pay, user and driver ids, and a title.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class SubmitRedPacketBean(val price: String, val create_time: Long, val type: Int, val order_id: String, val pay_id: String, val user_id: String, val driver_id: String, val title: String) : Serializable
