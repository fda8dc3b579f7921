/*
 * Data class extending TalkBaseRecordBean; its equals and copy use only P, T and F.
 */
package uyl.cn.kyduser.bean.content.czc

import uyl.cn.kyduser.bean.content.TalkBaseRecordBean

data class TalkCommentBean(var P: CommentTapsBean, val T: Int, val F: String) : TalkBaseRecordBean()
