package com.bririra.umeng

import android.content.Context

/**
 * Usage analytics (Umeng). There is no analytics service in this build, so starting it and
 * signing the user off it do nothing.
 */
object UmHelper {
    fun initUmeng(context: Context) {}

    fun signOut() {}
}
