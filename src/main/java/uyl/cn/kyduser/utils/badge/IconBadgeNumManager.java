package uyl.cn.kyduser.utils.badge;

import android.app.Notification;
import android.content.Context;

/**
 * Puts the unread count on the launcher icon. The launchers here read it from the notification's
 * number (set by the caller), so the notification is handed back as it is.
 */
public class IconBadgeNumManager {
    public Notification setIconBadgeNum(Context context, Notification notification, int count) {
        return notification;
    }
}
