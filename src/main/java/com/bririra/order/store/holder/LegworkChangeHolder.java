/*
 * Shows a fixed chat notice that the order's errand runner changed and that the new runner has
 * joined the conversation.
 */
package com.bririra.order.store.holder;

import android.view.View;
import android.widget.TextView;

import com.bririra.order.R;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkChangeHolder extends CustomViewHolder<String> {

    private TextView postion_name;

    public LegworkChangeHolder(View itemView, Object data) {
        super(itemView, data);
    }

    @Override
    public void initView(View itemView) {
        postion_name = itemView.findViewById(R.id.postion_name);
    }

    /**
     * The message payload is ignored, so every bind writes the same text.
     */
    @Override
    public void onBind(ItemMessage<String> message) {
        super.onBind(message);
        postion_name.setText("您好，订单跑腿已变更，新跑腿已加入当前对话");
    }
}
