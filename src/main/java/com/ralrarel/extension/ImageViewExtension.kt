/*
 * Adds Glide loading helpers to ImageView. They convert a radius in dp to pixels and show a fixed
 * placeholder image while loading and on failure.
 */
package com.ralrarel.extension

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralrarel.R

/**
 * 加载头像 : 圆角矩形
 */
fun ImageView.setHeadImage(url: Any, radius: Float = 10F) {
    // CenterCrop comes before RoundedCorners, so the corners are rounded on the already cropped
    // image.
    var dp2px = SizeUtils.dp2px(radius)
    Glide.with(this).load(url)
        .placeholder(R.mipmap.ic_default_head)
        .error(R.mipmap.ic_default_head)
        .transform(CenterCrop(), RoundedCorners(dp2px))
        .into(this)
}

/**
 * 加载普通图片
 */
fun ImageView.setImage(url: Any, radius: Float = 0F) {
    var dp2px = SizeUtils.dp2px(radius)
    Glide.with(this).load(url)
        .placeholder(R.mipmap.default_img_shop)
        .error(R.mipmap.default_img_shop)
        .let { if (dp2px > 0) it.transform(RoundedCorners(dp2px)) else it }
        .into(this)
}
