/*
 * Serializable holder of a single nullable price string; the empty class body adds no members.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class ConfirmAreaBean(

    val price: String?
): Serializable {

}
