package com.bradaria.hjcdriver.bean

import java.io.Serializable

/**
 * One ad of site/get_ads: the image and the link it opens.
 */
data class ADResultBean(
    val picture: String,
    val url: String
) : Serializable
