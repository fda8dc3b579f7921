/*
 * Serializable pair made of an integer status and a non-null token string.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class LoginResultBean(
    val status: Int,
    val token: String
) : Serializable
