/*
 * Holds the fields of one submitted order: ids, voice note, pickup (place_*) and destination
 * (target_*) contacts and coordinates, schedule, payment, status and head count.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

/**
 * Extends SimpleResponse, so it also carries that base class's members; coordinates, amounts and
 * times stay strings, while status and number are the only Int fields.
 */
data class OrderSubmitBean(
    val id: String, //订单ID
    val aid: String,
    val audio: String, //	订单语音地址
    val audio_length: String, //	语音时长
    val cid: String,
    val count: String,
    val create_time: String, //	下单时间
    val is_consult: String,
    val order_id: String, //	订单编号
    val payment: String, //	支付金额
    val pid: String,
    val place_address: String,
    val place_area: String,
    val place_lat: String,
    val place_lng: String,
    val place_name: String,
    val place_phone: String,
    val schedule_time: String,
    val schedule_timestamp: String,
    val status: Int, //	订单状态
    val target_address: String,
    val target_lat: String,
    val target_lng: String,
    val target_name: String,
    val target_phone: String,
    val type: String, //订单类型
    val uid: String, //客户ID
    val number: Int //人数
) : SimpleResponse()
