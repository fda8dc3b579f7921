/*
 * Holds one line of address text, carried as P inside TalkAddressBean_Confrim.
 */
package uyl.cn.kyduser.bean.content.czc

data class Address(
    var TEXT:String
)
