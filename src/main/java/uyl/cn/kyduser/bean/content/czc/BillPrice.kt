/*
 * Holds a bill price kept as a string; TalkBillBean carries it as P.
 */
package uyl.cn.kyduser.bean.content.czc

data class BillPrice(
    var PRICE:String
)
