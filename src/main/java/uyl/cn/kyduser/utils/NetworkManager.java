/*
 * Uploads device details for a phone number as a form post: brand, model, system version and app
 * version, plus optional content. The upload runs when forced, or when SpUtils holds no key for
 * this phone and app version. A static flag is set before the request, and while it is true every
 * call returns at once.
 */
package uyl.cn.kyduser.utils;

import com.blankj.utilcode.util.AppUtils;
import com.ralrarel.utils.EquipmentUtil;
import com.ralrarel.utils.SpUtils;

import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class NetworkManager {

    private static boolean isPostLoging;

    /**
     * Delegates with the same phone and force flag.
     */
    public static void postLog(String phone, boolean isForce) {
        NetworkManager.postLogWithContent(phone, isForce, "");
    }

    public static void postLogWithContent(String phone, boolean isForce, String content) {
        if (isPostLoging) return;

        String versionName = AppUtils.getAppVersionName();
        // The key joins the phone, the literal push_log and the version name, so each phone and
        // app version pair is checked on its own.
        if (isForce || !SpUtils.getInstance().contains(phone + "push_log" + versionName)) {
            isPostLoging = true;

            HashMap<String, String> maps = new HashMap<>();
            maps.put("phone", phone);
            maps.put("tag", "上传手机信息");
            maps.put("content", content);
            maps.put("type", "1");
            maps.put("brand", EquipmentUtil.getDeviceBrand());
            maps.put("model", EquipmentUtil.getSystemModel());
            maps.put("MobileSystem", EquipmentUtil.getSystemVersion());
            maps.put("AppVersion", versionName);

            RxHttp.postForm("order/phone_log")
                    .setAssemblyEnabled(false)
                    .addAll(maps)
                    .asString()
                    .subscribe(s -> { }, throwable -> { });
        }
    }
}
