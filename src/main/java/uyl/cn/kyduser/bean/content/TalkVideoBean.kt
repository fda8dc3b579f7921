package uyl.cn.kyduser.bean.content

/****
 * 视频bean
 */
data class TalkVideoBean(var P: VideoBean) : TalkBaseRecordBean()
