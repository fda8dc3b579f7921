/*
 * Binds an outgoing voice-call message: the call status chooses a status icon, and the call text
 * is shown beside it. The views are found once through init, and applyStyle paints the bubble with
 * the style's outgoing drawable when the layout has one.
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

public class DefauItOutcomingVoiceCallMessageViewHolder extends BaseIncomingMessageViewHolder<MessageContentType.VoiceCall> {

    private ImageView imageStatus;
    private TextView textViewStatus;
    private View bubble;

    public DefauItOutcomingVoiceCallMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }

    @Override
    public void onBind(MessageContentType.VoiceCall message) {
        super.onBind(message);

        // The status numbers match the incoming row but map to other images: 5 and 9 share one, 7
        // and every other value share another, and 6 uses a mipmap resource. Each path sets an
        // image, so recycling leaves no stale icon.
        switch (message.getCallStatus()) {
            case 5: {
                imageStatus.setImageResource(R.drawable.voice_call_no_answer);
                break;
            }
            case 6: {
                imageStatus.setImageResource(R.mipmap.voice_call_duration);
                break;
            }
            case 7: {
                imageStatus.setImageResource(R.drawable.voice_call_refuse);
                break;
            }
            case 9: {
                imageStatus.setImageResource(R.drawable.voice_call_no_answer);
                break;
            }
            default: {
                imageStatus.setImageResource(R.drawable.voice_call_refuse);
                break;
            }
        }

        textViewStatus.setText(message.getCallMessage());


    }

    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
        // findViewById returns null when the inflated layout lacks R.id.bubble, and this check
        // lets such a layout skip the background.
        if (bubble != null){
            ViewCompat.setBackground(bubble, style.getOutcomingBubbleDrawable());
        }
    }

    private void init(View itemView) {
        bubble = itemView.findViewById(R.id.bubble);
        imageStatus = itemView.findViewById(R.id.iv_chat_item_content_call_phone);
        textViewStatus = itemView.findViewById(R.id.chat_item_content_call_phone);
    }
}
