/*
 * Has the same four fields as CheckChouJiangBean, but is a separate type that is not
 * interchangeable with it.
 */
package uyl.cn.kyduser.bean

data class CheckChouJiangEndBean(
    val id: Int,
    val prize: String,
    val v: String,
    val tab: String
)
