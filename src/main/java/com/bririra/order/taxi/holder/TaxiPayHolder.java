/*
 * Renders the payment card of a taxi order in chat. onBind reads price, bonus and status from the
 * view model's orderDetails and enables the three pay rows only while status is below 10. The rows
 * call payOrder with 1 for WeChat, 2 for Alipay, and 3 for offline after a confirm dialog. The
 * message's CtcPayBean then decides which rows, the bonus line and the offline arrow show.
 * initView must run first; null orderDetails binds nothing, and null customData keeps row
 * visibility from earlier binds.
 */
package com.bririra.order.taxi.holder;

import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.ralrarel.dialog.IAlertDialog;
import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.CtcPayBean;
import com.bririra.order.bean.OrderDetails;
import com.bririra.order.taxi.TATViewModel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

/**
 * 支付
 */
public class TaxiPayHolder extends CustomViewHolder<CtcPayBean> {

    private TextView tvItemChatPtPrice, tvOrderPrice, tvOrderBonus;

    private View relItemChatPayWechat, relItemChatPayAlipay, relItemChatPayOffline;

    private View rlOrderPrice, rlOrderBonus;

    BaseChatViewModel viewModel;

    public TaxiPayHolder(@NonNull View itemView, Object viewModel) {
        super(itemView, viewModel);
        // The cast is to TATViewModel though the field is typed BaseChatViewModel, so any other
        // view model type throws ClassCastException here.
        this.viewModel = (TATViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<CtcPayBean> message) {
        super.onBind(message);
        OrderDetails orderDetails = viewModel.orderDetails;
        if (orderDetails == null) return;

        tvItemChatPtPrice.setText(orderDetails.price);
        rlOrderPrice.setVisibility(View.VISIBLE);
        rlOrderBonus.setVisibility(View.VISIBLE);
        tvOrderPrice.setText(orderDetails.price + "元");
        // Html.fromHtml renders the bonus in orange with a leading minus; a bonus of "5" reads
        // -5元.
        tvOrderBonus.setText(Html.fromHtml(String.format("<font color=#ffab18>-%s</font>元", orderDetails.bonus)));

        // Example: status 10 or higher disables every pay row, while status 9 enables them.
        if (orderDetails.status >= 10) {
            relItemChatPayWechat.setEnabled(false);
            relItemChatPayAlipay.setEnabled(false);
            relItemChatPayOffline.setEnabled(false);
        } else {
            relItemChatPayWechat.setEnabled(true);
            relItemChatPayAlipay.setEnabled(true);
            relItemChatPayOffline.setEnabled(true);
        }

        // Rebound on each bind with the current message; taps on any of the three rows within 1500
        // ms of the last are dropped.
        ClickUtils.applySingleDebouncing(new View[]{relItemChatPayWechat, relItemChatPayAlipay, relItemChatPayOffline},
                1500, v -> {
            if (v == relItemChatPayWechat) { //微信
                viewModel.payOrder(1, message);
            } else if (v == relItemChatPayAlipay) { //支付宝
                viewModel.payOrder(2, message);
            } else if (v == relItemChatPayOffline) { //线下
                // Offline pay goes through a confirm dialog: payOrder(3, message) runs only on the
                // positive button, and cancel sends nothing.
                new IAlertDialog(itemView.getContext(), IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
                        .setTitle("提示").setMessage("确认线下支付？").setPositiveMsg("确认").setNegativeMsg("取消")
                        .setPositiveOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.payOrder(3, message);
                            }
                        }).show();
            }
        });

        if (message.customData == null) return;
        CtcPayBean data = message.customData;
        // All pay rows are hidden first, so on a recycled holder each shows only when its flag
        // below is 1.
        relItemChatPayOffline.setVisibility(View.GONE);
        relItemChatPayWechat.setVisibility(View.GONE);
        relItemChatPayAlipay.setVisibility(View.GONE);
        rlOrderBonus.setVisibility(View.VISIBLE);

        // onlyOfflineMod ends true only when payxx is 1 and neither paywx nor payalipay is 1,
        // since those reset it. Example: payxx 1, paywx 0, payalipay 0 hides the arrow, while
        // payxx 1, paywx 1 keeps it.
        boolean onlyOfflineMod = false;
        if (data.payxx == 1) { //开启线下支付
            relItemChatPayOffline.setVisibility(View.VISIBLE);
            onlyOfflineMod = true;
        }
        if (data.paywx == 1) { // 开启微信支付
            relItemChatPayWechat.setVisibility(View.VISIBLE);
            onlyOfflineMod = false;
        }
        if (data.payalipay == 1) { //开启支付宝支付
            relItemChatPayAlipay.setVisibility(View.VISIBLE);
            onlyOfflineMod = false;
        }
        // The bonus line hides only when both flags are exactly 0; otherwise the earlier VISIBLE
        // stands.
        if (data.paywx == 0 && data.payalipay == 0) { //不开启微信和支付宝，就不能用红包支付
            rlOrderBonus.setVisibility(View.GONE);
        }
        if (onlyOfflineMod) { //仅线下支付，隐藏箭头
            // The arrow is looked up by id on every bind rather than kept from initView.
            itemView.findViewById(R.id.offline_arrow).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.offline_arrow).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View itemView) {
        tvItemChatPtPrice = itemView.findViewById(R.id.tvItemChatPtPrice);
        tvOrderPrice = itemView.findViewById(R.id.tvOrderPrice);
        rlOrderPrice = itemView.findViewById(R.id.rlOrderPrice);
        rlOrderBonus = itemView.findViewById(R.id.rlOrderBonus);
        tvOrderBonus = itemView.findViewById(R.id.tvOrderBonus);
        relItemChatPayWechat = itemView.findViewById(R.id.relItemChatPayWechat);
        relItemChatPayAlipay = itemView.findViewById(R.id.relItemChatPayAlipay);
        relItemChatPayOffline = itemView.findViewById(R.id.relItemChatPayOffline);
    }
}
