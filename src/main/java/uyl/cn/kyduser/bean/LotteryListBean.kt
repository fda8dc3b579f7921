/*
 * Extends SimpleResponse and adds data, a non-null mutable ArrayList of LotteryItemBean entries.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class LotteryListBean(
    val data: ArrayList<LotteryItemBean>
) : SimpleResponse()
