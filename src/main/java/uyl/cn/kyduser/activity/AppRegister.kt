/*
 * Registers the app with the WeChat open SDK whenever this broadcast arrives, using the same app
 * id for creating the API object and for registration.
 */
package uyl.cn.kyduser.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AppRegister : BroadcastReceiver() {
    override fun onReceive(context: Context?, p1: Intent?) {
        WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER").run {
            registerApp("WX_APP_ID_PLACEHOLDER")
        }
    }
}
