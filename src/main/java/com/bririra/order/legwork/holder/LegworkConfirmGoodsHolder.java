/*
 * Binds a confirm-goods chat row. The bean's status decides whether the confirm button is active,
 * and a tap passes the whole message to LegworkViewmodel.legworkConfirmDelivery. The constructor
 * casts the view model, so it must be a LegworkViewmodel.
 */
package com.bririra.order.legwork.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.bririra.order.R;
import com.bririra.order.bean.LegworkConfirmGoodsItemBean;
import com.bririra.order.legwork.LegworkViewmodel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkConfirmGoodsHolder extends CustomViewHolder<LegworkConfirmGoodsItemBean> {

    private TextView tvLegworkConfirm;
    LegworkViewmodel viewmodel;

    public LegworkConfirmGoodsHolder(View view, Object viewModel) {
        super(view, viewModel);
        this.viewmodel = (LegworkViewmodel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<LegworkConfirmGoodsItemBean> message) {
        super.onBind(message);
        if (message.customData != null) {
            // Status 0 enables the button in the active colour; any other status disables it and
            // turns it grey. With null customData the enabled state stays as the previous bind
            // left it.
            if (message.customData.status == 0) {
                tvLegworkConfirm.setEnabled(true);
                tvLegworkConfirm.setTextColor(Color.parseColor("#89B929"));
            } else {
                tvLegworkConfirm.setEnabled(false);
                tvLegworkConfirm.setTextColor(Color.parseColor("#c0c0c0"));
            }
        }
        // The listener is reattached on every bind so a tap uses the current message, even when
        // customData is null; taps within 1000 ms of the last one are ignored.
        ClickUtils.applySingleDebouncing(tvLegworkConfirm, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewmodel.legworkConfirmDelivery(message);
            }
        });
    }

    @Override
    public void initView(View itemView) {
        tvLegworkConfirm = itemView.findViewById(R.id.tvLegworkConfirm);

    }
}
