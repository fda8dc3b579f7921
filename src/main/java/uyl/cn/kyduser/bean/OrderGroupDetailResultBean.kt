/*
 * Wraps an OrderGroupDetailBean as the data payload of a SimpleResponse.
 */
package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

data class OrderGroupDetailResultBean(var data: OrderGroupDetailBean) : SimpleResponse()
