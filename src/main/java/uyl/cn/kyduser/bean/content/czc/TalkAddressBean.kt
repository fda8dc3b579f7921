/*
 * Carries three mutable integers and implements Serializable, so it can go through Java
 * serialization.
 */
package uyl.cn.kyduser.bean.content.czc

import java.io.Serializable

data class TalkAddressBean(
    var S: Int,
    var T: Int,
    var H: Int
) : Serializable
