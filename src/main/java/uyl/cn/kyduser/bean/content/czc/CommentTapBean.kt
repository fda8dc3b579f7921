/*
 * Describes one comment tag: a fixed integer key, its string value, and a mutable T.
 */
package uyl.cn.kyduser.bean.content.czc

data class CommentTapBean (
    val key: Int,
    val value: String,
    var T:Int
)
