/*
 * Immutable record holding an integer id plus the prize, v and tab strings.
 */
package uyl.cn.kyduser.bean

data class CheckChouJiangBean(
    val id: Int,
    val prize: String,
    val v: String,
    val tab: String
)
