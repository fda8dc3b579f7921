package uyl.cn.kyduser.bean.content

// 司机
data class TalkHistoryDriver(
    val headimg: String,
    val id: String,
    val name: String
)
