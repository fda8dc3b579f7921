/*
 * Extends SimpleResponse with a data field that carries one PayMsgBean payment payload.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class PayMsgResultBean(var data: PayMsgBean) : SimpleResponse()
