/*
 * Writes messages to the Android log. Warnings and errors are also posted as a form to a remote
 * log endpoint with the phone number, their text prefixed with WARN: or ERROR:.
 */
package uyl.cn.kyduser.utils;

import android.util.Log;

import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class LogUtil {

	public static void i(String phone, String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String phone, String tag, String msg) {
		Log.w(tag, msg);
		toServer(phone, tag,"WARN:" + msg);
	}

	public static void e(String phone, String tag, String msg) {
		Log.e(tag, msg);
		toServer(phone, tag,"ERROR:" + msg);
	}

	/**
	 * Only the phone and content are sent, not the tag; an upload failure is logged as a warning
	 * under the same tag.
	 */
	private static void toServer(String phone, String tag, String msg) {
		HashMap<String, String> maps = new HashMap<>();
		maps.put("phone", phone);
		maps.put("content", msg);

		RxHttp.postForm("https://logs.example/user/order/log")
				.addAll(maps)
				.asClass(String.class)
				.subscribe(s -> { }, throwable -> Log.w(tag, "log upload failed", throwable));
	}
}
