/*
 * Listener for one-login initialization; its success and error hooks do nothing.
 */
package uyl.cn.kyduser.activity

import uyl.cn.kyduser.utils.OneLoginUtils

class OneInitCallback : OneLoginUtils.OneInitListener {
    override fun onInitSuccess() {
    }

    override fun onInitError(e: String) {
    }
}
