/*
 * Binds an incoming video message by loading its video URL through Glide into a rounded image
 * view, center-cropped; init finds the view once in the constructor, and applyStyle adds nothing
 * beyond the base class.
 */
package com.bririra.ylmm.message.viewholder.defaultholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.view.RoundedImageView;
import com.bririra.ylmm.message.viewholder.BaseIncomingMessageViewHolder;

public class DefauItIncomingVideoMessageViewHolder extends BaseIncomingMessageViewHolder<MessageContentType.Video> {
    private RoundedImageView imageView;

    public DefauItIncomingVideoMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }

    @Override
    public void onBind(MessageContentType.Video message) {
        super.onBind(message);

        // Glide ties the request to the view, and a new into call on the same view replaces the
        // request of the message bound there before.
        Glide.with(imageView).load(message.getVideoUrl()).centerCrop().into(imageView);
    }

    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
    }

    private void init(View itemView) {
        imageView = (RoundedImageView)itemView.findViewById(R.id.image);
    }
}
