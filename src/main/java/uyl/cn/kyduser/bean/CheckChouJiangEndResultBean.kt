/*
 * Extends SimpleResponse and adds one CheckChouJiangEndBean as a non-null data property.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class CheckChouJiangEndResultBean(
    val data: CheckChouJiangEndBean
) : SimpleResponse()
