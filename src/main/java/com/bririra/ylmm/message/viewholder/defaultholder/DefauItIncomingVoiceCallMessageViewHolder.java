/*
 * Binds an incoming voice-call message: the numeric call status picks one of three status icons,
 * and the call's text is shown beside it. The views are found once in init from the constructor,
 * and applyStyle gives the bubble the style's incoming drawable.
 */
package com.bririra.ylmm.message.viewholder.defaultholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.viewholder.BaseIncomingMessageViewHolder;

public class DefauItIncomingVoiceCallMessageViewHolder extends BaseIncomingMessageViewHolder<MessageContentType.VoiceCall> {
    private ImageView imageStatus;
    private TextView textViewStatus;
    private View bubble;

    public DefauItIncomingVoiceCallMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }

    @Override
    public void onBind(MessageContentType.VoiceCall message) {
        super.onBind(message);
        // Statuses 5 and 9 share one icon, 7 and any unlisted status share another, and only 6 has
        // its own. Every branch sets an image, so a reused row never keeps the previous message's
        // icon.
        switch (message.getCallStatus()) {
            case 5: {
                imageStatus.setImageResource(R.drawable.ic_blackwaiting);
                break;
            }
            case 6: {
                imageStatus.setImageResource(R.drawable.yyth_img_phone2);
                break;
            }
            case 7: {
                imageStatus.setImageResource(R.drawable.iv_other_cancel);
                break;
            }
            case 9: {
                imageStatus.setImageResource(R.drawable.ic_blackwaiting);
                break;
            }
            default: {
                imageStatus.setImageResource(R.drawable.iv_other_cancel);
                break;
            }
        }

        // The text is taken from the message as it is; the status affects only the icon.
        textViewStatus.setText(message.getCallMessage());
    }

    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
        ViewCompat.setBackground(bubble, style.getIncomingBubbleDrawable());
    }

    private void init(View itemView) {
        bubble = itemView.findViewById(R.id.bubble);
        imageStatus = itemView.findViewById(R.id.iv_chat_item_content_call_phone);
        textViewStatus = itemView.findViewById(R.id.chat_item_content_call_phone);
    }
}
