/*
 * Chat row holder for String messages whose binding is done entirely by CustomViewHolder; it looks
 * up its text view but never writes to it.
 */
package com.bririra.order.store.holder;

import android.view.View;
import android.widget.TextView;

import com.bririra.order.R;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkJoinHolder extends CustomViewHolder<String> {

    private TextView postion_name;

    public LegworkJoinHolder(View itemView, Object data) {
        super(itemView, data);
    }

    @Override
    public void initView(View itemView) {
        postion_name = itemView.findViewById(R.id.postion_name);
    }

    @Override
    public void onBind(ItemMessage<String> message) {
        super.onBind(message);
    }
}
