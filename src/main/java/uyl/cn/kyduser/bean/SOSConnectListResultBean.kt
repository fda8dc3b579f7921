/*
 * A serializable SOS contact entry: name, phone, relation and owner uid, plus integer id,
 * create_time, style and sharing values.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class SOSConnectListResultBean(val create_time: Int, val id: Int, val name: String, val phone: String, val relation: String,val style: Int, val uid: Int,val sharing: Int) : Serializable
