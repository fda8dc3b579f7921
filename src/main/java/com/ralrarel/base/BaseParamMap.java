/*
 * Request parameter map preset with the current time in milliseconds and the stored user token; an
 * empty token is only logged and left out.
 */
package com.ralrarel.base;

import android.text.TextUtils;
import android.util.Log;

import com.bririra.commondata.utils.UserUtils;

import java.util.HashMap;

public class BaseParamMap extends HashMap<String, String> {
    public BaseParamMap() {
        super();
        put("timestamp", String.valueOf(System.currentTimeMillis()));
        String token = UserUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            Log.e("HttpRequest", "请求TOKEN不能为空");
        } else {
            put("token", token);
        }
    }
}
