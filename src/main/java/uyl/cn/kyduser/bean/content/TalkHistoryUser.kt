package uyl.cn.kyduser.bean.content

// 用户
data class TalkHistoryUser(
    val headimg: String,
    val id: String,
    val name: String
)
