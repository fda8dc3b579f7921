package com.ralrarel.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ralrarel.R;

/**
 * A modal spinner, one at a time: getInstance gives the one of this screen (a new screen gets a new
 * dialog and the old one is closed); dismisDialog closes whichever is showing.
 */
public class LoadingDialog {
    private static LoadingDialog instance;
    private final Context context;
    private final Dialog dialog;

    private LoadingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static synchronized LoadingDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            dismisDialog();
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    public void showDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (!dialog.isShowing()) dialog.show();
    }

    public static synchronized void dismisDialog() {
        if (instance != null && instance.dialog.isShowing()) instance.dialog.dismiss();
    }
}
