/*
 * Serializable data class with six reassignable properties that does not extend
 * TalkBaseRecordBean.
 */
package uyl.cn.kyduser.bean.content.czc

import java.io.Serializable

data class TalkTousuBean(var M: String, var S: Int, var P: String, var I: String, var C: String, var T: Int) : Serializable
