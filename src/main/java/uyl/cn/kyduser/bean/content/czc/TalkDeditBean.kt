/*
 * Data class extending TalkBaseRecordBean; P and T can be reassigned, cancel_id cannot.
 */
package uyl.cn.kyduser.bean.content.czc

import uyl.cn.kyduser.bean.content.TalkBaseRecordBean

data class TalkDeditBean(var P: DeditPrice, var T: Int, val cancel_id: String) : TalkBaseRecordBean()
