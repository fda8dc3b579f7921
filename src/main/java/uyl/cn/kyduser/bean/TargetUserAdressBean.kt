/*
 * Holds one saved address record as immutable values that can be written and restored through
 * java.io.Serializable.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

/**
 * Every text field is nullable, while every numeric field is a non-null Int.
 */
data class TargetUserAdressBean(
        val id: Int,
        val uid: Int,
        val pid: Int,
        val cid: Int,
        val aid: Int,
        val sex: Int,
        val address_type: Int,
        val address_name: String?,
        val address: String?,
        val address_detail: String?,
        val phone: String?,
        val name: String?,
        val lng: String?,
        val lat: String?,
        val def: Int,
        val area: String?
):Serializable
