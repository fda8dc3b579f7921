package uyl.cn.kyduser.bean.content

import java.io.Serializable

// 聊天地址模板
data class TalkAddressBean(// 主动信息
    var P: AddressBean,// title数据
    var M: String,// message数据
    var S: String
) : Serializable
