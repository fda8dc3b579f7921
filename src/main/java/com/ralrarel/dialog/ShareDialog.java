/*
 * Shows a bottom sheet, through XPopup's BottomPopupView, with three share choices and a cancel
 * entry, and reports the chosen one to an optional callback. getImplLayoutId supplies the layout,
 * and onCreate wires the clicks once the views exist. Every choice, cancel included, dismisses the
 * sheet.
 */
package com.ralrarel.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.ralrarel.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareDialog extends BottomPopupView {
    OnShareClickCallback onShareClickCallback;

    public ShareDialog(@NonNull Context context, OnShareClickCallback callback) {
        super(context);
        this.onShareClickCallback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_share_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Global debouncing drops rapid repeat clicks across all four views; a cancel click
        // matches no branch and goes straight to dismiss.
        ClickUtils.applyGlobalDebouncing(new View[]{findViewById(R.id.tvDialogCancel), findViewById(R.id.tvDialogShare0), findViewById(R.id.tvDialogShare1), findViewById(R.id.tvDialogShare2)}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tvDialogShare0) {
                    // The callback may be null, in which case the choice only closes the sheet.
                    if (onShareClickCallback != null) {
                        onShareClickCallback.onWechat();
                    }
                } else if (id == R.id.tvDialogShare1) {
                    if (onShareClickCallback != null) {
                        onShareClickCallback.onWechatMoments();
                    }
                } else if (id == R.id.tvDialogShare2) {
                    if (onShareClickCallback != null) {
                        onShareClickCallback.onXinquan();
                    }
                }

                dismiss();
            }
        });

    }



    /**
     * Abstract with empty methods so callers override only the choices they handle.
     */
    public static abstract class OnShareClickCallback {
        public void onWechat() {
        }

        public void onWechatMoments() {
        }

        public void onXinquan() {
        }
    }

}
