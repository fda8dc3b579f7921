/*
 * Holds one help entry as immutable, serializable values; all fields are non-null, so each must be
 * supplied.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class UserHelpBean(
        val content: String,
        val create_time: Int,
        val id: Int,
        val notice_type: Int,
        val product_type: Int,
        val side_type: Int,
        val title: String,
        val video: String
):Serializable
