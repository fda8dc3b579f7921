/*
 * Groups help entries under one type name, keeping them in a mutable list.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class UserHelpResultBean(
        val type_name: String,
        val list: MutableList<UserHelpBean>

):Serializable
