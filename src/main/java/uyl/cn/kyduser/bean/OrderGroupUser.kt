/*
 * One member of an order group; only myTalkStatus is reassignable.
 */
package uyl.cn.kyduser.bean

data class OrderGroupUser(
    val headimg: String,
    val id: String,
    val order_id: String,
    val uid: String,
    var myTalkStatus: Int,
    val uuid: String
)
