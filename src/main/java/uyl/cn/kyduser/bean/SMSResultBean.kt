/*
 * A serializable wrapper around a single string field named temp.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class SMSResultBean(val temp: String) : Serializable
