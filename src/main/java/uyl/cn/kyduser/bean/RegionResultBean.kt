/*
 * A serializable region record that pairs a numeric id with its name and pinyin.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class RegionResultBean(var id: Int, var name: String, var pinyin: String):Serializable
