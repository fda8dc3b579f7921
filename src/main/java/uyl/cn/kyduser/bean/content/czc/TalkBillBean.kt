/*
 * A chat record that extends TalkBaseRecordBean and carries a BillPrice payload plus two integers.
 */
package uyl.cn.kyduser.bean.content.czc

import uyl.cn.kyduser.bean.content.TalkBaseRecordBean

data class TalkBillBean(
    var P: BillPrice,
    var T: Int,
    var H:Int
) : TalkBaseRecordBean()
