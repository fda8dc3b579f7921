package uyl.cn.kyduser.bean

import java.io.Serializable

/**
 * 获取附近车辆（司机）列表
 *
 * @property lat 纬度
 * @property lng 经度
 * @property name 名称
 * @property phone 手机号
 */
data class AroundCarListResultBean(val headimg: String,
                                   val id: String,
                                   val is_carry: Int,
                                   val lat: String,
                                   val lng: String,
                                   val direction: String,
                                   val name: String,
                                   val phone: String,
                                   val uuid: String,
                                   val aid:String,
                                   val order_num: String,
                                   val area_max_nums: String,
                                   val legwork_status: String,
                                   val bg_type: String,
                                   val business: Boolean,
                                   var storeType:Int):Serializable
