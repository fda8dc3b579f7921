package com.ralrarel.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrarel.R

/** A round avatar; the default head while loading or when there is none. */
fun ImageView.setUserRound(url: String?) {
    Glide.with(this).load(url)
        .apply(RequestOptions.circleCropTransform())
        .placeholder(R.mipmap.ic_default_head)
        .error(R.mipmap.ic_default_head)
        .into(this)
}
