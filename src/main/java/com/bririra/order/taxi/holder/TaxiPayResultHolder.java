/*
 * Shows a payment result. onBind writes customData's pRICE as the paid amount, then shows a
 * red-packet line only when the view model's orderDetails.red_price parses to more than zero. Any
 * exception in that step hides the line instead of failing the bind, including a red_price that is
 * not a number.
 */
package com.bririra.order.taxi.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.PayReusltBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

/**
 * 支付结果
 */
public class TaxiPayResultHolder extends CustomViewHolder<PayReusltBean> {

    private TextView tvPrice, tvRedPacket;

    /**
     * Holds the bean of the latest bind; each onBind overwrites it.
     */
    private PayReusltBean customData;

    BaseChatViewModel viewModel;

    public TaxiPayResultHolder(@NonNull View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (BaseChatViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<PayReusltBean> message) {
        super.onBind(message);
        customData = message.customData;

        if (customData != null) {
            tvPrice.setText(customData.pRICE);
        }
        try {
            // A null orderDetails or red_price also throws in this block and reaches the catch,
            // which hides the line.
            String redPrice = viewModel.orderDetails.red_price;
            float redValue = Float.parseFloat(redPrice);
            if (redValue > 0) { //有红包
                tvRedPacket.setVisibility(View.VISIBLE);
                // Formatted to two decimals: a red_price of "3.5" shows 红包另支付3.50元.
                tvRedPacket.setText(String.format("红包另支付%.2f元", redValue));
            } else {
                tvRedPacket.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvRedPacket.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View itemView) {
        tvPrice = itemView.findViewById(R.id.tv_item_chat_pay_price);
        tvRedPacket = itemView.findViewById(R.id.tvRedPacket);
    }
}
