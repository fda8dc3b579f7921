/*
 * Groups CommentTapBean tags under TAPS, a java.util.ArrayList whose order is kept.
 */
package uyl.cn.kyduser.bean.content.czc

import java.util.ArrayList

data class CommentTapsBean (
    val TAPS:ArrayList<CommentTapBean>
)
