/*
 * Shows a sent ad reply as a fixed label. A message type of 27 labels the button 已忽略, type 29
 * labels it 已提交 and copies customData's m into the text box, and any other type leaves both views
 * untouched. The view model is only passed to the superclass.
 */
package com.bririra.order.taxi.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bririra.order.R;
import com.bririra.order.bean.OutAdBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

/**
 * 出口广告（收到广告：1.提交结果 2.忽略结果）
 *
 */
public class OutAdHolder extends CustomViewHolder<OutAdBean> {

    private TextView tvButton;
    private EditText editext;

    public OutAdHolder(@NonNull View itemView, Object viewModel) {
        super(itemView, viewModel);
    }

    @Override
    public void onBind(ItemMessage<OutAdBean> message) {
        super.onBind(message);
        // Type 27 sets only the label, so on a recycled holder the box keeps text from an earlier
        // type-29 bind.
        if (message.type == 27) {
            tvButton.setText("已忽略");
        } else if (message.type == 29) {
            tvButton.setText("已提交");
            if (message.customData != null) {
                editext.setText(message.customData.m);
            }
        }
    }

    @Override
    public void initView(View itemView) {
        tvButton = itemView.findViewById(R.id.tv_address_button);
        editext = itemView.findViewById(R.id.tv_address_edit);
    }
}
