/*
 * Shows a centered popup with a tip layout whose submit button only closes the popup.
 */
package com.bririra.find.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.bririra.find.R;

public class FindAddTipDialog extends CenterPopupView {
    public FindAddTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The button does nothing but dismiss, so the popup reports nothing back to its caller.
        findViewById(R.id.btnSubmit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.f_dialog_add_tipppppp;
    }
}
