/*
 * Describes one user attached to an order: avatar, friend flag and an isCheck selection state,
 * made Serializable for Java serialization.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class OrderUserListBean(
    val id: Int,
    val order_id: String?, //	订单ID
    val uid: Int, //用户ID
    val headimg: String?, //	用户头像
    val uuid: String?,
    val type: Int,
    val is_fride: Int, //是否好友
    val isCheck: Boolean,
    val name: String?
) : Serializable
