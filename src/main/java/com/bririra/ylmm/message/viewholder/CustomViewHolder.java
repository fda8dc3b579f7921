package com.bririra.ylmm.message.viewholder;

import android.view.View;

import com.bririra.ylmm.message.commons.models.ItemMessage;

/**
 * Base of the rows of the custom (per-order) message types registered with
 * MessageHolders.registerContentType. T is the type MessageConvert parses the message content into
 * (ItemMessage.customData); the payload is what was registered with the type (e.g. the view
 * model). initView finds the row's views; it runs in this constructor, before onBind.
 */
public abstract class CustomViewHolder<T> extends BaseIncomingMessageViewHolder<ItemMessage<T>> {

    public CustomViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        initView(itemView);
    }

    public abstract void initView(View itemView);
}
