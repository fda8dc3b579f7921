/*
 * Immutable order payment record; money amounts are strings, while ids, status and type are plain
 * integers.
 */
package uyl.cn.kyduser.bean

data class OrderPayMsgResultBean(
    val aid: Int,
    val cid: Int,
    val id: Int,
    val pid: Int,
    val order_id: String,
    val order_price: String,
    val price: String,
    val bonus:String,
    val discount_money:String,
    val status: Int,
    val type: Int
)
