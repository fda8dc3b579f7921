/*
 * Holds a serializable message record whose fields match those of ItemMessage, and converts it to
 * that type through toMessage. The conversion copies the fields across one by one and turns the
 * integer id and order_id into strings.
 */
package com.bririra.order.bean

import com.bririra.ylmm.message.commons.models.ItemMessage
import java.io.Serializable

/**
 * All eighteen fields are non-null and have no defaults, so every caller must supply each value.
 */
data class IgnoreAddressBean(
    val content: String,
    val create_time: String,
    val direction:Int,
    val driver_id:Int,
    val driver_uuid:String,
    val id:Int,
    val initiator_id:Int,
    val is_qun:Int,
    val is_read:Int,
    val is_receive:Int,
    val order_id:Int,
    val p_show:Int,
    val style:String,
    val tid:Int,
    val type:Int,
    val user_call_status:Int,
    val user_id:Int,
    val user_uuid:String
):Serializable{
    /**
     * Builds a new ItemMessage on every call, so changing the returned object leaves this bean as
     * it was.
     */
    fun toMessage() :ItemMessage<Any>{
        val message=ItemMessage<Any>()
        // The message keeps its id as a string, so the integer is written in decimal: an id of 42
        // becomes "42".
        message.id=id.toString()
        message.user_id=user_id
        message.user_uuid=user_uuid
        message.driver_id=driver_id
        message.driver_uuid=driver_uuid
        message.type=this.type
        message.content=this.content
        message.tid=this.tid
        message.style=style
        message.order_id=order_id.toString()
        message.is_receive=is_receive
        message.is_read=is_read
        message.direction=direction
        message.p_show=p_show
        message.is_qun=is_qun
        message.user_call_status=user_call_status
        message.initiator_id=initiator_id
        message.create_time=100000L
        return message
    }
}
