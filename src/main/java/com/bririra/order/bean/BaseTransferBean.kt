/*
 * Groups several nullable string fields and integer or long fields that default to zero into one
 * mutable serializable record.
 */
package com.bririra.order.bean

import java.io.Serializable

/**
 * The nullable string fields have no defaults, so every constructor call must pass them, even as
 * null.
 */
data class BaseTransferBean(
    var M: String?,
    var P: String?,
    var S: Int = 0,
    var U: Int = 0,
    var I: String?,
    var N: String?,
    var T: Long = 0,
    var H: Int = 0,
    var L: Int = 0,
    var Y: String?,
    var STATUS: Int = 0
): Serializable
