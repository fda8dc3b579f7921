/*
 * Shows dialog_confirm_order as a centered XPopup popup with a cancel button and a confirm button.
 * Cancel only dismisses. Confirm runs the optional callback first and then dismisses. The callback
 * is read at click time, so it can be set at any point before the user taps.
 */
package com.bririra.order.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.bririra.order.R;

public class ConfimOrderDialog extends CenterPopupView {

    private ConfirmOrderCallback confirmOrderCallback;

    public ConfimOrderDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * May be called after the dialog is shown. Passing null makes confirm behave like cancel.
     */
    public void setConfirmOrderCallback(ConfirmOrderCallback confirmOrderCallback) {
        this.confirmOrderCallback = confirmOrderCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_order;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, confirm just closes the popup.
                if (confirmOrderCallback != null) {
                    confirmOrderCallback.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface ConfirmOrderCallback {
        void onConfirm();
    }
}
