/*
 * Binds an outgoing video message by loading its video URL through Glide into the row's image
 * view, center-cropped. init finds the view once, and applyStyle only defers to the base class, so
 * no bubble drawable is set.
 */
package com.bririra.ylmm.message.viewholder.defaultholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.view.RoundedImageView;
import com.bririra.ylmm.message.viewholder.BaseOutcomingMessageViewHolder;

public class DefauItOutcomingVideoMessageViewHolder extends BaseOutcomingMessageViewHolder<MessageContentType.Video> {
    private RoundedImageView imageView;
    public DefauItOutcomingVideoMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }

    @Override
    public void onBind(MessageContentType.Video message) {
        super.onBind(message);
        // Each bind issues a new request on the same view, and it replaces any request left there
        // by the previous message.
        Glide.with(imageView).load(message.getVideoUrl()).centerCrop().into(imageView);
    }

    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
    }

    private void init(View itemView) {
        imageView = itemView.findViewById(R.id.image);
    }
}
