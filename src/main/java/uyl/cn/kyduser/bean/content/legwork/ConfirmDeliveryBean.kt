/*
 * Serializable data class extending TalkBaseRecordBean; P can be reassigned, status is fixed.
 */
package uyl.cn.kyduser.bean.content.legwork

import java.io.Serializable

import uyl.cn.kyduser.bean.content.TalkBaseRecordBean

data class ConfirmDeliveryBean(var P: String, val status: Int) : TalkBaseRecordBean(), Serializable
