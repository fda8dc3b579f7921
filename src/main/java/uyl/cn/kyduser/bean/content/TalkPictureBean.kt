package uyl.cn.kyduser.bean.content

/**
 * 图片bean
 */
data class TalkPictureBean(var P: PictureBean) : TalkBaseRecordBean()
