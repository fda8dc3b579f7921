package uyl.cn.kyduser.utils.badge;

import android.app.Notification;
import android.content.Context;

/**
 * Puts the unread count on the launcher icon. The launchers here read it from the notification's
 * number (set by the caller), so the notification to post is handed back as it is; a count of 0
 * has nothing to show (null: nothing is posted).
 */
public class IconBadgeNumManager {
    public Notification setIconBadgeNum(Context context, Notification notification, int count) {
        return count > 0 ? notification : null;
    }
}
