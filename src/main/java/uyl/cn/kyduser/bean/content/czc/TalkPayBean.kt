/*
 * Data class extending TalkBaseRecordBean whose three String properties are all reassignable.
 */
package uyl.cn.kyduser.bean.content.czc

import uyl.cn.kyduser.bean.content.TalkBaseRecordBean

data class TalkPayBean(var P: String, var PRICE: String, var U: String) : TalkBaseRecordBean()
