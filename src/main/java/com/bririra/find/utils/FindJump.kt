package com.bririra.find.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.bririra.find.bean.FindListItemBean

/**
 * Opens a feed row: headlines (category 2) and sights (3) on the article page, posts on the details
 * page; mine 1 marks a row of "my posts", position the row the like state is mirrored to.
 */
fun jumpFindDetails(item: FindListItemBean?, mine: Int = 0, position: Int = -1) {
    item ?: return
    val path = if (item.category_id == 2 || item.category_id == 3) "/find/ArticalActivity" else "/find/FindDetailsActivity"
    ARouter.getInstance().build(path)
        .withString("id", item.id)
        .withString("category_id", item.category_id.toString())
        .withInt("mine", mine)
        .withInt("likePosition", position)
        .navigation()
}
