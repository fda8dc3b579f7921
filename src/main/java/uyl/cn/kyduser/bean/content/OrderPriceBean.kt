/*
 * Price payload holding the price as a string, not a number.
 */
package uyl.cn.kyduser.bean.content

data class OrderPriceBean(
        var PRICE: String
)
