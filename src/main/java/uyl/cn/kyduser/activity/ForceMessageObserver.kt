/*
 * Subscribes for a String result and ignores every emitted value.
 */
package uyl.cn.kyduser.activity

import com.bririra.network.observer.SilentObserver

class ForceMessageObserver : SilentObserver<String>() {
    override fun onNext(s: String) {}

}
