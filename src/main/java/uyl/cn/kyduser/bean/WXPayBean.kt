/*
 * Carries payment request parameters and order amounts, keeping every value as a String.
 */
package uyl.cn.kyduser.bean

/**
 * The package field needs backticks because package is a Kotlin keyword.
 */
data class WXPayBean(
        val appid: String,
        val bonus: String,
        val discount_price: String,
        val noncestr: String,
        val order_id: String,
        val order_price: String,
        val `package`: String,
        val partnerid: String,
        val prepayid: String,
        val price: String,
        val sign: String,
        val status: String,
        val timestamp: String
) {
}
