/*
 * Holds one user record as a single immutable-by-default value object with no logic of its own.
 * Instances are built with every field supplied, since no constructor parameter has a default, and
 * can be passed through Java serialization because the class implements Serializable.
 */
package com.bririra.commondata.bean

import java.io.Serializable

/**
 * Equality, hashCode, toString and copy cover all constructor properties, so two records differ if
 * any field differs. Only the var fields (region ids and names, the shop, meal and circle fields,
 * and guide) can change after construction. Note that pid, cid and aid are Int while the circle
 * ids are String, and money amounts are kept as String.
 */
data class UserInfoResultBean(val id: String,
                              val other_id: String,
                              var pid: Int,
                              var cid: Int,
                              var aid: Int,
                              val lat: String,
                              val lng: String,
                              val phone: String,
                              val ali_number: String,
                              val headimg: String,
                              val name: String,
                              val sex: Int,
                              val home: String,
                              val money: String,
                              val losemoney: String,
                              val status: Int,
                              val create_time: String,
                              val active_time: String,
                              val uuid: String,
                              val is_ring: Int,
                              val is_shake: Int,
                              val wechat_id: String,
                              val qq_id: String,
                              val micro_id: String,
                              val jitter_id: String,
                              var shop_aid: String,
                              var meal_aid: String,
                              val blacklist: Int,
                              var pname: String,
                              var cname: String,
                              var aname: String,
                              var guide: Int,
                              val telephone: String,
                              var shop_aname: String,
                              var meal_aname: String,
                              var circle_aname: String,
                              var circle_pname: String,
                              var circle_cname: String,
                              var circle_aid: String,
                              var circle_pid: String,
                              var circle_cid: String) : Serializable
