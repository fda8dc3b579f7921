package uyl.cn.kyduser.bean.content

/***
 * 定位bean
 */
data class TalkPostionBean(var P: PostionBean) : TalkBaseRecordBean()
