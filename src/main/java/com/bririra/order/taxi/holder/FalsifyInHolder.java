/*
 * Shows a pay card for a chat message carrying a FalsifyBean. onBind writes the bean's p.pRICE
 * into both price fields, enables or disables the WeChat and Alipay rows by the bean's t, and
 * shows each row only when its enable flag is 1. A tap on either row goes to the view model's
 * payOrder with 1 or 2 and the message. initView must run first; a null customData leaves the
 * views as the previous bind left them.
 */
package com.bririra.order.taxi.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.FalsifyBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

/**
 * 伪造
 *
 */
public class FalsifyInHolder extends CustomViewHolder<FalsifyBean> {

    private TextView tvItemChatPtPrice, tvItemChatPtOrder_price;

    private View relItemChatPayWechat, relItemChatPayAlipay;

    BaseChatViewModel viewModel;

    public FalsifyInHolder(@NonNull View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (BaseChatViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<FalsifyBean> message) {
        super.onBind(message);
        final FalsifyBean bean = message.customData;
        if (bean != null) {
            tvItemChatPtPrice.setText(bean.p.pRICE);
            tvItemChatPtOrder_price.setText(bean.p.pRICE);
            // A t of 2 disables both rows, which still show if their flags are 1; any other t
            // re-enables them, needed because a recycled holder keeps its last enabled state.
            if (bean.t == 2) {
                relItemChatPayWechat.setEnabled(false);
                relItemChatPayAlipay.setEnabled(false);
            } else {
                relItemChatPayWechat.setEnabled(true);
                relItemChatPayAlipay.setEnabled(true);
            }

            relItemChatPayWechat.setVisibility(bean.enableWxPay == 1 ? View.VISIBLE : View.GONE);
            relItemChatPayAlipay.setVisibility(bean.enableAliPay == 1 ? View.VISIBLE : View.GONE);

            // The listener is set again on every bind and captures the current message, so a
            // recycled holder pays for the message it now shows; taps within 1500 ms of the last
            // are dropped, so a quick double tap sends one payOrder call.
            ClickUtils.applySingleDebouncing(new View[]{relItemChatPayWechat, relItemChatPayAlipay}, 1500, v -> {
                if (v == relItemChatPayWechat) { //微信
                    viewModel.payOrder(1, message);
                } else if (v == relItemChatPayAlipay) { //支付宝
                    viewModel.payOrder(2, message);
                }
            });
        }
    }

    @Override
    public void initView(View itemView) {
        tvItemChatPtPrice = itemView.findViewById(R.id.tvItemChatPtPrice);
        tvItemChatPtOrder_price = itemView.findViewById(R.id.tvItemChatPtOrder_price);
        relItemChatPayWechat = itemView.findViewById(R.id.relItemChatPayWechat);
        relItemChatPayAlipay = itemView.findViewById(R.id.relItemChatPayAlipay);
    }
}
