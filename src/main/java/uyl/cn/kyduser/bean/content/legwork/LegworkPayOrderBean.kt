/*
 * Serializable data class extending TalkBaseRecordBean; P can be reassigned, the String zprice is
 * fixed.
 */
package uyl.cn.kyduser.bean.content.legwork

import java.io.Serializable

import uyl.cn.kyduser.bean.content.TalkBaseRecordBean

data class LegworkPayOrderBean(var P: String, val zprice: String) : TalkBaseRecordBean(), Serializable
