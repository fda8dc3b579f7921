package uyl.cn.kyduser.bean.content

// 聊天记录
data class TalkHistoryBean(
    val content: String,
    val create_time: String,
    val direction: Int,
    val driver_id: String,
    val driver_uuid: String,
    val id: String,
    val is_read: String,
    val is_receive: String,
    val order_id: String,
    val show_data: String,
    val style: String,
    val tid: String,
    val type: Int,
    val user_id: String,
    val user_uuid: String,
    val is_qun: Int=0,
    val p_show: String,
    // 用户
    val user: TalkHistoryUser,
    // 司机
    val driver: TalkHistoryDriver?)
