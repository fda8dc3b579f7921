/*
 * Wraps a single integer type in a serializable value that can be passed as one object.
 */
package com.bririra.order.bean

import java.io.Serializable

data class AResultBean (
    val type: Int
): Serializable
