package com.bririra.ylmm.message.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.ViewHolder;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.MessageStatus;

/**
 * Binds what every message row shows, each only where the layout has it: the sender's avatar
 * (messageUserAvatar) and the send state of a local message (chat_item_progress while sending,
 * status 1; chat_item_fail after a failed send, status 2; tapping it resends).
 */
public abstract class BaseIncomingMessageViewHolder<M extends IMessage> extends ViewHolder<M>
        implements DefaultMessageViewHolder {
    private final ImageView userAvatar;
    private final View progress;
    private final View fail;

    public BaseIncomingMessageViewHolder(View itemView, Object payload) {
        super(itemView);
        userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        progress = itemView.findViewById(R.id.chat_item_progress);
        fail = itemView.findViewById(R.id.chat_item_fail);
    }

    @Override
    public void onBind(M message) {
        if (userAvatar != null && message.getUser() != null) {
            Glide.with(userAvatar).load(message.getUser().getAvatar()).error(R.mipmap.ic_default_head).into(userAvatar);
        }
        MessageStatus status = message.getMessageStatus();
        int state = status == null ? 0 : status.status;
        if (progress != null) progress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        if (fail != null) fail.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void applyStyle(MessagesListStyle style) {
    }
}
