/*
 * Extends SimpleResponse and adds a single WXPayBean in data.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class WXPayResultBean(
        val data: WXPayBean
):SimpleResponse()
