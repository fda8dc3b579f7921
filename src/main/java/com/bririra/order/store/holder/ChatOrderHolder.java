/*
 * Shows an order-confirmation card in a chat list and turns its two buttons into order actions.
 * onBind picks which views are visible from the item's status, then binds debounced click
 * handling. Cancel goes straight to StoreViewmodel.rejectOrder, while confirm first opens a
 * ConfimOrderDialog in an XPopup and only that dialog's callback calls confirmOrder. The view
 * model arrives as the constructor's data object and is used by every bind.
 */
package com.bririra.order.store.holder;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.lxj.xpopup.XPopup;
import com.bririra.order.R;
import com.bririra.order.bean.ChatOrderItemBean;
import com.bririra.order.dialog.ConfimOrderDialog;
import com.bririra.order.store.StoreViewmodel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class ChatOrderHolder extends CustomViewHolder<ChatOrderItemBean> {
    private TextView tvHasConfirm;
    private TextView tvTips;
    private View layoutBottom;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Cast from the constructor data, so passing anything other than a StoreViewmodel fails when
     * the holder is built.
     */
    StoreViewmodel viewmodel;

    public ChatOrderHolder(View itemView, Object data) {
        super(itemView, data);
        viewmodel = (StoreViewmodel) data;
    }

    @Override
    public void initView(View itemView) {
        tvHasConfirm = itemView.findViewById(R.id.tvHasConfirm);
        tvTips = itemView.findViewById(R.id.tvTips);
        layoutBottom = itemView.findViewById(R.id.layoutBottom);
        tvConfirm = itemView.findViewById(R.id.tv_czc_bill_submit);
        tvCancel = itemView.findViewById(R.id.tv_czc_bill_cancel);
    }

    @Override
    public void onBind(ItemMessage<ChatOrderItemBean> message) {
        super.onBind(message);
        // Only statuses 1, 2 and 3 change visibility; a null customData or any other status keeps
        // whatever the reused view showed for its previous item. Status 1 shows just the button
        // row, 2 shows the tips and the confirmed label, and 3 shows only the rejected label.
        if (message.customData != null) {
            int status = message.customData.status;
            if (status == 1) {
                tvTips.setVisibility(View.GONE);
                tvHasConfirm.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                tvTips.setVisibility(View.VISIBLE);
                tvHasConfirm.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
                tvHasConfirm.setText("已确认");
            } else if (status == 3) {
                tvTips.setVisibility(View.GONE);
                tvHasConfirm.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
                tvHasConfirm.setText("已驳回");
            }
        }
        // 设置防抖点击
        ClickUtils.applySingleDebouncing(new View[]{
                        tvCancel
                        , tvConfirm
                },
                1000, new View.OnClickListener() {
                    // The listener is applied again on every bind so it captures this bind's
                    // message, and each button ignores repeat taps within 1000 ms.
                    @Override
                    public void onClick(View v) {
                        if (v == tvCancel) {
                            viewmodel.rejectOrder(message);

                        } else if (v == tvConfirm) {
                            ConfimOrderDialog dialog = new ConfimOrderDialog(tvConfirm.getContext());
                            dialog.setConfirmOrderCallback(new ConfimOrderDialog.ConfirmOrderCallback() {
                                @Override
                                public void onConfirm() {
                                    viewmodel.confirmOrder(message);
                                }
                            });
                            new XPopup.Builder(tvConfirm.getContext())
                                    .asCustom(dialog)
                                    .show();
                        }
                    }
                });
    }
}
