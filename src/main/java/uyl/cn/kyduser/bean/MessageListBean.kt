package uyl.cn.kyduser.bean

/**
 * The newest message of each category of the message centre (orderx/messageList).
 */
data class MessageListBean(
    val system: MessageBean?,
    val loose: MessageBean?,
    val coupon: MessageBean?,
    val order: MessageBean?,
    val complaint: MessageBean?
)
