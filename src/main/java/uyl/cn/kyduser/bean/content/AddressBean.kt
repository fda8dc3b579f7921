/*
 * Holds one address entry: contact name, address text, id, type and phone.
 */
package uyl.cn.kyduser.bean.content

data class AddressBean(
        var NAME: String,
        var ADDRESS: String,
        var ADDRESSID: String,
        var ADDRESSTYPE: String,
        var PHONE: String
)
