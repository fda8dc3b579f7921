/*
 * Shows a MessageDialog for a BaseTransferBean, replacing any dialog it is already showing, and
 * remembers which Activity showed it. The singleton's constructor registers application-wide
 * lifecycle callbacks. When that Activity resumes, the dialog is dismissed. When the Activity is
 * destroyed, both references are dropped.
 */
package uyl.cn.kyduser.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bririra.order.bean.BaseTransferBean;

import uyl.cn.kyduser.App;
import uyl.cn.kyduser.dialog.MessageDialog;

public class MessageUtil {

    private static MessageUtil mInstance;
    private MessageDialog dialog;
    private Activity activity;

    public static MessageUtil getInstance() {
        if (mInstance == null) {
            synchronized (MessageUtil.class) {
                if (mInstance == null) {
                    mInstance = new MessageUtil();
                }
            }
        }
        return mInstance;
    }

    public MessageUtil() {
        // Each instance registers its own callbacks on App, and they stay registered for the life
        // of the application.
        App.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The identity check means resuming any other Activity leaves the dialog alone.
                if (MessageUtil.this.activity == activity && dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clearing both fields keeps the singleton from holding a destroyed Activity and
                // its dialog.
                if (MessageUtil.this.activity == activity) {
                    MessageUtil.this.activity = null;
                    dialog = null;
                }
            }
        });
    }

    public void ShowMessage(FragmentActivity activity, BaseTransferBean bean) {
        if (dialog != null)
            dialog.dismiss();

        this.activity = activity;

        dialog = MessageDialog.newInstance(bean);
        // Clearing the field on dismiss lets HideMessage and the next ShowMessage see that no
        // dialog is tracked.
        dialog.setOnDismissListener(dialog -> {
            this.dialog = null;
        });
        dialog.show(activity.getSupportFragmentManager(), "edit");
    }

    /**
     * Does nothing when no dialog is tracked.
     */
    public void HideMessage() {
        if (dialog != null)
            dialog.dismiss();
    }
}
