/*
 * Serializable record where is_read is the only var, so only it can change after construction.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class MessageBean(
    val create_time: String,
    val title: String,
    val name: String,
    val type: String,
    var is_read: Int
) : Serializable
