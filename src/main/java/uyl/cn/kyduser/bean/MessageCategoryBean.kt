package uyl.cn.kyduser.bean

/**
 * One message of a category list (orderx/message_list); is_read 0 = unread.
 */
data class MessageCategoryBean(
    val id: String,
    val type: Int,
    val title: String,
    val brief: String,
    val create_time1: String,
    val circle_id: String,
    val link_url: String,
    val extend_id: String,
    var is_read: Int
)
