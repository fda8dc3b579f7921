/*
 * Holds a single integer code and nothing else, and is Serializable.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class YLYBackBaseBean(
    val code: Int
) : Serializable
