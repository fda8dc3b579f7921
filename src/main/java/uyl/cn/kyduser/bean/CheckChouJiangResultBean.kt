/*
 * Extends SimpleResponse and adds data, a non-null mutable ArrayList of CheckChouJiangBean
 * entries.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class CheckChouJiangResultBean(
    val data: ArrayList<CheckChouJiangBean>
) : SimpleResponse()
