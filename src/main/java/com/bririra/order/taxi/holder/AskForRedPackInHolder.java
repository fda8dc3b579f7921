/*
 * Renders an incoming red-packet request with a title, a price and two actions. Cancel hands the
 * message to the view model; submit opens the red-packet send screen with the order id, message id
 * and price. initView caches the views and the cancel button's original colours, and onBind then
 * either enables both actions or greys them out.
 */
package com.bririra.order.taxi.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.AskForRedpack;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class AskForRedPackInHolder extends CustomViewHolder<AskForRedpack> {
    private TextView postion_name, tvPrice, tvCancel, tvSubmit;
    private ColorStateList cancelTextColors;
    BaseChatViewModel viewModel;


    public AskForRedPackInHolder(View itemView, Object payload) {
        super(itemView, payload);
        this.viewModel = (BaseChatViewModel) payload;
    }


    @Override
    public void onBind(ItemMessage<AskForRedpack> message) {
        super.onBind(message);
        AskForRedpack customData = message.customData;
        if (customData != null) {
            postion_name.setText(customData.m);
            tvPrice.setText(customData.p.pRICE);

            // Both actions are live only when h is 1 and the order status is at least 3; for
            // example, h 1 with status 2 greys them. Disabled views receive no clicks, so the
            // listener below cannot fire for them.
            if (customData.h == 1 && viewModel.orderDetails.status >= 3) {
                tvCancel.setEnabled(true);
                // Restores the layout's own colours captured in initView, undoing grey left on
                // this recycled view by an earlier bind.
                tvCancel.setTextColor(cancelTextColors);
                tvSubmit.setEnabled(true);
                tvSubmit.setTextColor(Color.parseColor("#89B92A"));
            }
            else{
                tvCancel.setEnabled(false);
                tvSubmit.setEnabled(false);
                tvCancel.setTextColor(Color.parseColor("#c0c0c0"));
                tvSubmit.setTextColor(Color.parseColor("#c0c0c0"));
            }

            // Re-attached on each bind so the clicks act on the current message. Further taps
            // within 1200 ms of the last handled one are ignored.
            ClickUtils.applySingleDebouncing(new View[]{tvCancel, tvSubmit}, 1200, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == tvCancel){
                        viewModel.cancelRedPacket(message);
                    }
                    else if (v == tvSubmit){
                        ARouter.getInstance().build("/app/RedPacketSendActivity")
                                .withString("order_id", viewModel.orderDetails.order_id)
                                .withString("push_id", message.getId())
                                .withString("price", customData.p.pRICE)
                                .navigation();
                    }
                }
            });
        }
    }


    @Override
    public void initView(View view) {
        postion_name = view.findViewById(R.id.postion_name);
        tvPrice = view.findViewById(R.id.msg_item_order_driver_price);
        tvCancel = view.findViewById(R.id.tv_czc_bill_cancel);
        cancelTextColors = tvCancel.getTextColors();
        tvSubmit = view.findViewById(R.id.tv_czc_bill_submit);
    }



}
