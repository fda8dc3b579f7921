/*
 * Pairs an integer S and a string M with an Address P, and implements Serializable.
 */
package uyl.cn.kyduser.bean.content.czc

import java.io.Serializable

data class TalkAddressBean_Confrim(
    var S: Int,
    var M: String,
    var P: Address
) : Serializable
