/*
 * Renders the sent side of a red-packet request. onBind fills the title and price from the message
 * data when it is present. It greys the title, price-type, currency and status labels on every
 * bind, leaving the price text in its layout colour.
 */
package com.bririra.order.taxi.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.AskForRedpack;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class AskForRedPackOutHolder extends CustomViewHolder<AskForRedpack> {
    private TextView postion_name,  tvPriceType, tvPrice, tvItemChatYuan, tv_status;

    BaseChatViewModel viewModel;


    public AskForRedPackOutHolder(View itemView, Object payload) {
        super(itemView, payload);
        this.viewModel = (BaseChatViewModel) payload;
    }

    @Override
    public void onBind(ItemMessage<AskForRedpack> message) {
        super.onBind(message);
        AskForRedpack customData = message.customData;
        if (customData != null){
            postion_name.setText(customData.m);
            tvPrice.setText(customData.p.pRICE);
        }

        // Runs even when customData is null, so these labels are grey for every message.
        postion_name.setTextColor(Color.parseColor("#c0c0c0"));
        tvPriceType.setTextColor(Color.parseColor("#c0c0c0"));
        tvItemChatYuan.setTextColor(Color.parseColor("#c0c0c0"));
        tv_status.setTextColor(Color.parseColor("#c0c0c0"));
    }


    @Override
    public void initView(View view) {
        // All five views are looked up once per holder and reused on every bind.
        postion_name = view.findViewById(R.id.postion_name);
        tvPriceType = view.findViewById(R.id.tvPriceType);
        tvPrice = view.findViewById(R.id.msg_item_order_driver_price);
        tvItemChatYuan =view.findViewById(R.id.tvItemChatYuan);
        tv_status = view.findViewById(R.id.tv_status);
    }
}
