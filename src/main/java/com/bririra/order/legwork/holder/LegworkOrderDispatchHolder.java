/*
 * Binds a dispatch-fee prompt in the legwork chat. It shows the fee from the bean and, while the
 * bean's status is 0, offers cancel and confirm buttons whose taps go to
 * LegworkViewmodel.confirm_rake_fee. initView caches the price view and both buttons. The
 * constructor casts the view model, so it must be a LegworkViewmodel.
 */
package com.bririra.order.legwork.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.bririra.order.R;
import com.bririra.order.bean.LegworkOrderDispatchFeeBean;
import com.bririra.order.legwork.LegworkViewmodel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkOrderDispatchHolder extends CustomViewHolder<LegworkOrderDispatchFeeBean> {

    private TextView msg_item_price;

    private TextView tv_cancel_paotui_dispatchFee;
    private TextView tv_sure_paotui_dispatchFee;
    LegworkViewmodel viewmodel;

    @Override
    public void initView(View itemView) {
        msg_item_price = itemView.findViewById(R.id.msg_item_price);
        tv_cancel_paotui_dispatchFee = itemView.findViewById(R.id.tv_cancel_paotui_dispatchFee);
        tv_sure_paotui_dispatchFee = itemView.findViewById(R.id.tv_sure_paotui_dispatchFee);


    }

    public LegworkOrderDispatchHolder(View view, Object viewModel) {
        super(view, viewModel);
        this.viewmodel = (LegworkViewmodel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<LegworkOrderDispatchFeeBean> message) {
        super.onBind(message);
        LegworkOrderDispatchFeeBean legworkOrderDispatchFeeBean = message.customData;


        // A null bean leaves the fee text and both buttons exactly as the previous bind set them.
        if (legworkOrderDispatchFeeBean != null) {
            msg_item_price.setText(legworkOrderDispatchFeeBean.fee);

            if (legworkOrderDispatchFeeBean.status == 0) {
                tv_cancel_paotui_dispatchFee.setTextColor(Color.parseColor("#89B929"));
                tv_sure_paotui_dispatchFee.setTextColor(Color.parseColor("#89B929"));
                tv_cancel_paotui_dispatchFee.setEnabled(true);
                tv_sure_paotui_dispatchFee.setEnabled(true);
                // One debounced listener serves both buttons and tells them apart by identity,
                // ignoring a second tap within 1000 ms. It captures this bind's message, so a
                // rebind replaces it.
                ClickUtils.applySingleDebouncing(new View[]{tv_cancel_paotui_dispatchFee, tv_sure_paotui_dispatchFee}, 1000, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v == tv_cancel_paotui_dispatchFee) {
                            // Cancel passes 2 and confirm passes 1 as the second argument,
                            // alongside the message.
                            viewmodel.confirm_rake_fee(message, 2);
                        } else if (v == tv_sure_paotui_dispatchFee) {
                            viewmodel.confirm_rake_fee(message, 1);
                        }

                    }
                });

            } else {
                // A listener from an earlier bind stays attached here; disabling the views is what
                // blocks further taps.
                tv_cancel_paotui_dispatchFee.setTextColor(Color.parseColor("#c0c0c0"));
                tv_sure_paotui_dispatchFee.setTextColor(Color.parseColor("#c0c0c0"));
                tv_cancel_paotui_dispatchFee.setEnabled(false);
                tv_sure_paotui_dispatchFee.setEnabled(false);
            }
        }
    }
}
