/*
 * Binds a payment prompt in the chat and shows the bean's zprice in two text views. When the
 * shared BaseChatViewModel holds order details with a status below 10, the user can pay through
 * one of two payment rows, which call payWX_Order or payAli_Order. The order id is read from
 * viewmodel.orderDetails at tap time, not at bind time.
 */
package com.bririra.order.legwork.holder;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.LegworkPayOrderBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkPayOrderHolder extends CustomViewHolder<LegworkPayOrderBean> {


    private TextView tvPrice;
    private TextView tvItemChatPtTotal;
    private View rlChatPayWechat;
    private View rlChatPayAlipay;
    private TextView postion_name;
    private View layoutGoodsPrice;

    BaseChatViewModel viewmodel;

    public LegworkPayOrderHolder(View view, Object viewModel) {
        super(view, viewModel);
        this.viewmodel = (BaseChatViewModel) viewModel;

    }


    @Override
    public void onBind(ItemMessage<LegworkPayOrderBean> message) {
        super.onBind(message);
        // Type 128 changes the header to 对话账单 and shows the goods price block. For other types
        // both views keep whatever state they already had.
        if (message.getType() == 128) {
            postion_name.setText("对话账单");
            layoutGoodsPrice.setVisibility(View.VISIBLE);
        }
        if (message.customData != null) {
            tvPrice.setText(message.customData.zprice);
            tvItemChatPtTotal.setText(message.customData.zprice);
            // Missing order details, or a status of 10 or more such as 10 or 15, disables both
            // payment rows; status 9 enables them.
            if (viewmodel.orderDetails == null || viewmodel.orderDetails.status >= 10) {
                rlChatPayWechat.setEnabled(false);
                rlChatPayAlipay.setEnabled(false);
            } else {
                rlChatPayWechat.setEnabled(true);
                rlChatPayAlipay.setEnabled(true);
                // Taps within 1500 ms of the previous one are ignored, and both calls pass the
                // string "0" as the second argument.
                ClickUtils.applySingleDebouncing(new View[]{rlChatPayAlipay, rlChatPayWechat}, 1500, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v == rlChatPayWechat) {
                            viewmodel.payWX_Order(viewmodel.orderDetails.order_id,"0");
                        } else if (v == rlChatPayAlipay) {
                            viewmodel.payAli_Order(viewmodel.orderDetails.order_id,"0");
                        }

                    }
                });
            }
        }
    }

    @Override
    public void initView(View itemView) {
        tvPrice = itemView.findViewById(R.id.tvPrice);
        tvItemChatPtTotal = itemView.findViewById(R.id.tvItemChatPtTotal);
        rlChatPayWechat = itemView.findViewById(R.id.rlChatPayWechat);
        rlChatPayAlipay = itemView.findViewById(R.id.rlChatPayAlipay);
        postion_name = itemView.findViewById(R.id.postion_name);
        layoutGoodsPrice=itemView.findViewById(R.id.layoutGoodsPrice);
    }
}
