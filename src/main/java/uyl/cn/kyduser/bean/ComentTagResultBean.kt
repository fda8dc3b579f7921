/*
 * Extends SimpleResponse and adds data, a non-null read-only list of CommentTapBean items.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse
import uyl.cn.kyduser.bean.content.czc.CommentTapBean

data class ComentTagResultBean(
    val data: List<CommentTapBean>
) : SimpleResponse()
