package uyl.cn.kyduser.bean.content

/***
 * 文本bean
 */
data class TalkTextBean(var P: TextBean) : TalkBaseRecordBean()
