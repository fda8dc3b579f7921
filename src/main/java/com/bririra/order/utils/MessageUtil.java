/*
 * Shows one message dialog at a time from anywhere in the app through a lazily created shared
 * instance. It remembers the activity that showed the dialog and closes the dialog when that
 * activity is resumed. Dismissing the dialog clears the reference, so HideMessage and the next
 * ShowMessage only act on a dialog that is still open.
 */
package com.bririra.order.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.bririra.order.bean.BaseTransferBean;
import com.bririra.order.dialog.MessageDialog;

public class MessageUtil {

    private static MessageUtil mInstance;

    /**
     * Lazy creation with a second check inside the lock, so that concurrent first calls create
     * only one instance.
     */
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

    /**
     * Registers lifecycle callbacks on the application, so the application keeps this instance
     * reachable. Each instance constructed registers its own callbacks.
     */
    public MessageUtil() {
        Utils.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The check uses the activity's identity, so a resume of any other activity leaves
                // the dialog open.
                if (MessageUtil.this.activity == activity && dialog!= null){
                    dialog.dismiss();
                }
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

            }
        });
    }
    private Activity activity;
    private MessageDialog dialog;
    /**
     * Any open dialog is dismissed before the new one is created, and the activity is recorded for
     * the resume check. The dismiss listener clears the field, so after a close the next resume
     * finds nothing to dismiss.
     */
    public void ShowMessage(FragmentActivity act,BaseTransferBean bean){
        if (dialog!=null){
            dialog.dismiss();
        }
        activity = act;
        dialog = MessageDialog.newInstance(bean);
        dialog.setOnDismissListener(dialogInterface -> {
            dialog = null;
        });
        dialog.show(act.getSupportFragmentManager(),"edit");
    }
    /**
     * Does nothing when no dialog is open.
     */
    public void HideMessage(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
