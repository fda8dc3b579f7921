/*
 * Handles a badge broadcast. It reads redDotNum and notificationId from the Bundle extra named
 * redDotNumBundle, cancels the notification with that id, and then launches the app's own package.
 */
package uyl.cn.kyduser.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

/**
 * 小红点广播接收者
 */
public class BadgeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG","接收到小红点广播");
        //获取数据
        Bundle redDotNumBundle= intent.getBundleExtra("redDotNumBundle");
        // Each key must hold an Integer, because Bundle.get returns Object and the cast unboxes
        // it.
        int redDotNum = (int) redDotNumBundle.get("redDotNum");
        int notificationId = (int) redDotNumBundle.get("notificationId");
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);

        // Launching by the app's own package name brings this app forward once its notification
        // has been cleared.
        AppUtils.launchApp(AppUtils.getAppPackageName());
    }
}
