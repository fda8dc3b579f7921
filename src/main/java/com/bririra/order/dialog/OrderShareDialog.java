/*
 * Bottom popup offering two share choices and a cancel option for an order, backed by the
 * BaseChatViewModel passed in.
 */
package com.bririra.order.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;

public class OrderShareDialog extends BottomPopupView{
    BaseChatViewModel viewModel;

    public OrderShareDialog(@NonNull Context context, BaseChatViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_chat;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View tvDialogShare0 = findViewById(R.id.tvDialogShare0);
        View tvDialogShare1 = findViewById(R.id.tvDialogShare1);
        View tvDialogCancel = findViewById(R.id.tvDialogCancel);
        // All three views share one debounced listener: the first share view calls shareOrder(1),
        // the second calls shareOrder(2), and every tap, cancel included, dismisses the popup.
        ClickUtils.applyGlobalDebouncing(new View[]{tvDialogShare0, tvDialogShare1, tvDialogCancel}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == tvDialogShare0){
                    //分享到微信
                    viewModel.shareOrder(1);
                }else if (view == tvDialogShare1){
                    viewModel.shareOrder(2);
                }
               dismiss();
            }
        });
    }
}
