package com.bririra.umeng

import android.content.Context

/**
 * Written here, not in the first commit (which calls it): a no-op. Usage analytics (Umeng); there
 * is no analytics service in this build, so starting it and signing the user off it do nothing.
 */
object UmHelper {
    fun initUmeng(context: Context) {}

    fun signOut() {}
}
