/*
 * Holds one record of fifteen fields, all Strings including money, price, status and time, so any
 * arithmetic on them needs parsing first; being Serializable allows Java serialization.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class WalletIndexResultBean(
    val aid: String,
    val cid: String,
    val create_time: String,
    val id: String,
    val money: String,
    val money_type: String,
    val order_id: String,
    val payment: String,
    val pid: String,
    val price: String,
    val sort_order: String,
    val status: String,
    val time: String,
    val type: String,
    val uid: String
) : Serializable
