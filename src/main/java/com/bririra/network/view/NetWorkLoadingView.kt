/*
 * A centered popup that inflates the loading layout and plays the loading GIF in its image view
 * through Glide; any exception thrown while setting up the GIF is printed, and the popup stays up
 * without it.
 */
package com.bririra.network.view

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.bririra.network.R

class NetWorkLoadingView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.base_loading_dialog
    }

    override fun onCreate() {
        super.onCreate()
        try {
            val gifImageView = findViewById<ImageView>(R.id.image)
            Glide.with(this)
                .asGif()
                .load(R.raw.gif_loading)
                .into(gifImageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
