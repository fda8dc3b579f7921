/*
 * Groups orders into four category lists; serializing it needs each OrderProcessDataBean element
 * to be Serializable, which it is.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class OrderProcessingBean(
    val shunfeng: List<OrderProcessDataBean>,
    val taxi: List<OrderProcessDataBean>,
    val behalf: List<OrderProcessDataBean>,
    val damages: List<OrderProcessDataBean>
):Serializable
