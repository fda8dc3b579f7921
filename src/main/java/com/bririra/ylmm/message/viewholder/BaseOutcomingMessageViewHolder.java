package com.bririra.ylmm.message.viewholder;

import android.view.View;

import com.bririra.ylmm.message.commons.models.IMessage;

/**
 * Base of the rows of the user's own messages; they bind the same parts as the incoming ones
 * (avatar, send state), from the outgoing layouts.
 */
public abstract class BaseOutcomingMessageViewHolder<M extends IMessage> extends BaseIncomingMessageViewHolder<M> {

    public BaseOutcomingMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
    }
}
