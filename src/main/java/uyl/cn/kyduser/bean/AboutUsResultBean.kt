package uyl.cn.kyduser.bean

import java.io.Serializable

/**
 * 关于我们
 *
 * @property content 内容
 * @property create_time 时间
 */
data class AboutUsResultBean(val content:String,val create_time:Int,val id:Int,val notice_type:Int,val product_type:Int,val side_type:Int,val title:String,val video:String):Serializable
