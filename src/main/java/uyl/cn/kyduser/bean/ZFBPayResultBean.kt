/*
 * Extends SimpleResponse with a data field holding the pay info string and its order id.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class ZFBPayResultBean (
    val data: ZFBPayBean
):SimpleResponse()
