/*
 * Shows the result of a fee prompt in a chat row. Message type 124 marks it confirmed (已确认) and
 * type 125 marks it rejected (已驳回); both copy the fee text from the bean. initView caches the two
 * text views that onBind fills.
 */
package com.bririra.order.legwork.holder;

import android.view.View;
import android.widget.TextView;

import com.bririra.order.R;
import com.bririra.order.bean.LegworkOrderDispatchFeeBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkChageAdSureHolder extends CustomViewHolder<LegworkOrderDispatchFeeBean> {

    private TextView tv_sure;
    private TextView msg_item_price;

    public LegworkChageAdSureHolder(View view, Object viewModel) {
        super(view, viewModel);
    }

    @Override
    public void onBind(ItemMessage<LegworkOrderDispatchFeeBean> message) {
        super.onBind(message);
        // Type 124 changes nothing when customData is null, while type 125 still sets its label.
        // Any other type leaves both views as an earlier bind left them.
        if (message.getType() == 124) {
            if (message.customData != null) {
                tv_sure.setText("已确认");
                msg_item_price.setText(message.customData.fee);
            }
        } else if (message.getType() == 125) {
            tv_sure.setText("已驳回");
            if (message.customData != null) {
                msg_item_price.setText(message.customData.fee);
            }
        }
    }

    @Override
    public void initView(View itemView) {
        tv_sure = (TextView) itemView.findViewById(R.id.tv_sure);
        msg_item_price = (TextView) itemView.findViewById(R.id.msg_item_price);
    }
}
