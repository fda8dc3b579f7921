/*
 * Carries one order record, with its place, target, audio, status and time fields and a list of
 * group users, as a Serializable value.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

/**
 * Every property is a read-only val, so changed values need copy(); Java serialization only
 * succeeds if each OrderGroupUser in user_list is serializable too.
 */
data class MyOrderResultBean(
        val uid: Int,
        val create_time: String,
        val errand_type: Int,
        val id: Int,
        val type: Int,
        val place_name: String,
        val place_phone: String,
        val order_id: String,
        val place_address: String,
        val assign_address: String,
        val target_address: String,
        val audio: String,
        val audio_length: String,
        val status: Int,
        val receive_time: String,
        val target_name: String,
        val issue_time: String,
        val fride_id: Int,
        val t_type: String,
        val headimg: String,
        val fride_order_id: String,
        val user_list: List<OrderGroupUser>,
        val time_out: Int,
        val payment: Int
) : Serializable
