/*
 * Shows a delivered-order notice with a confirm-receipt button in the chat; the button is enabled
 * and green when the bound LegworkConfirmGoodsItemBean has status 0 and disabled and grey for any
 * other status, and a tap asks StoreViewmodel to confirm the bound message.
 */
package com.bririra.order.store.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.bririra.order.R;
import com.bririra.order.bean.LegworkConfirmGoodsItemBean;
import com.bririra.order.store.StoreViewmodel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

/**
 * <pre>
 *     desc: 订单已送达，请确认收货
 * </pre>
 */
public class StoreConfirmGoodsHolder extends CustomViewHolder<LegworkConfirmGoodsItemBean> {
    private TextView tvLegworkConfirm,tvTips;
    StoreViewmodel viewmodel;

    public StoreConfirmGoodsHolder(View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewmodel = (StoreViewmodel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<LegworkConfirmGoodsItemBean> message) {
        super.onBind(message);
        tvTips.setText("订单已送达，请确认收货");
        if (message.customData != null) {
            if (message.customData.status == 0) {
                tvLegworkConfirm.setEnabled(true);
                tvLegworkConfirm.setTextColor(Color.parseColor("#89B929"));
            } else {
                tvLegworkConfirm.setEnabled(false);
                tvLegworkConfirm.setTextColor(Color.parseColor("#c0c0c0"));
            }
        }
        // Registered again on every bind so a tap confirms the message now shown; taps within 1000
        // ms of the last accepted one are ignored.
        ClickUtils.applySingleDebouncing(tvLegworkConfirm, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewmodel.confirmGoods(message);
            }
        });
    }

    @Override
    public void initView(View itemView) {
        tvLegworkConfirm = itemView.findViewById(R.id.tvLegworkConfirm);
        tvTips = itemView.findViewById(R.id.tvTips);
    }
}
