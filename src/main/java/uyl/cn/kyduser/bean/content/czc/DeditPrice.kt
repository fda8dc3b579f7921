/*
 * Holds a price as a string, with the same shape as BillPrice but as a separate type.
 */
package uyl.cn.kyduser.bean.content.czc

data class DeditPrice(
    var PRICE:String
)
