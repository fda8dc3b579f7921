package uyl.cn.kyduser.bean

import java.io.Serializable

/**
 * 司机订单
 *
 * @property count 数量
 * @property create_time 创建时间
 * @property driver_id 司机id
 * @property driver_name 司机姓名
 * @property driver_phone 司机手机号
 * @property order_id 订单id
 * @property order_price 订单价格
 * @property place_area 地址
 * @property place_name 地址名
 * @property place_phone 联系手机号
 * @property receive_time 领取时间
 * @property status 订单状态
 * @property type 订单类型
 */
data class AgreementDriverOrderResultBean (
        val aid: String,
        val cid: String,
        val count: String,
        val create_time: String,
        val driver_id: String,
        val driver_name: String,
        val driver_phone: String,
        val order_id: String,
        val order_price: String,
        val pid: String,
        val place_area: String,
        val place_name: String,
        val place_phone: String,
        val receive_time: String,
        val status: Int,
        val type: Int,
        val is_flash: Int,
        val uid: Int): Serializable
