package com.bradaria.hjcdriver.bean

import java.io.Serializable

/**
 * description 取消订单
 */
data class CancelOrderBean(
    val is_pay: Int,
) : Serializable
