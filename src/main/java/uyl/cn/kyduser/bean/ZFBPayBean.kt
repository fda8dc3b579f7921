/*
 * Pairs a payment info string with the order id it belongs to.
 */
package uyl.cn.kyduser.bean

data class ZFBPayBean(
    val pay_info: String,
    val order_id: String
)
