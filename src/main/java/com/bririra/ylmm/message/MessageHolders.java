package com.bririra.ylmm.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.commons.ViewHolder;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.viewholder.BaseIncomingMessageViewHolder;
import com.bririra.ylmm.message.viewholder.ContentTypeConfig;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;
import com.bririra.ylmm.message.viewholder.DefaultMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItIncomingAudioMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItIncomingVideoMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItIncomingVoiceCallMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItOutcomingAudioMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItOutcomingVideoMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItOutcomingVoiceCallMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItPositionMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefauItRedpackMessageViewHolder;
import com.bririra.ylmm.message.viewholder.defaultholder.DefaultDateHeaderViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The row kinds of the chat list: a holder class and layout per message type and direction. The
 * default types (text, audio, image, video, position, red packet, voice call) are registered here;
 * a chat adds its own card types with registerContentType. A message's row is that of the first
 * type whose checker accepts it (the chat's own types first), its own messages (isSend) taking the
 * outgoing holder; a message no type accepts is shown as text.
 */
public class MessageHolders {
    /** View type of the date header; a message's view type is its type, negated for the outgoing row. */
    static final int VIEW_TYPE_DATE_HEADER = Integer.MAX_VALUE;
    private static final ContentChecker<IMessage> BY_TYPE = (message, type) -> message.getType() == type;

    private final List<ContentTypeConfig<? extends CustomViewHolder<? extends ItemMessage>>> customContentTypes = new ArrayList<>();
    private final List<ContentTypeConfig> defaultContentTypes = new ArrayList<>();

    public MessageHolders() {
        addDefault(20, IncomingTextMessageViewHolder.class, R.layout.item_incoming_text_message,
                OutcomingTextMessageViewHolder.class, R.layout.item_outcoming_text_message);
        addDefault(21, DefauItIncomingAudioMessageViewHolder.class, R.layout.item_incoming_audio_message,
                DefauItOutcomingAudioMessageViewHolder.class, R.layout.item_outcoming_audio_message);
        addDefault(22, IncomingImageMessageViewHolder.class, R.layout.item_incoming_image_message,
                OutcomingImageMessageViewHolder.class, R.layout.item_outcoming_image_message);
        addDefault(6, DefauItIncomingVideoMessageViewHolder.class, R.layout.item_incoming_video_message,
                DefauItOutcomingVideoMessageViewHolder.class, R.layout.item_outcoming_video_message);
        addDefault(26, DefauItPositionMessageViewHolder.class, R.layout.item_incoming_position_message,
                DefauItPositionMessageViewHolder.class, R.layout.item_outcoming_position_message);
        addDefault(71, DefauItRedpackMessageViewHolder.class, R.layout.item_incoming_redpacket_message,
                DefauItRedpackMessageViewHolder.class, R.layout.item_outcoming_redpacket_message);
        addDefault(60, DefauItIncomingVoiceCallMessageViewHolder.class, R.layout.item_incoming_voice_call_message,
                DefauItOutcomingVoiceCallMessageViewHolder.class, R.layout.item_outcoming_voice_call_message);
    }

    private void addDefault(int type, Class inHolder, int inLayout, Class outHolder, int outLayout) {
        defaultContentTypes.add(new ContentTypeConfig(type, BY_TYPE,
                new ContentTypeConfig.HolderConfig(inHolder, null, inLayout),
                new ContentTypeConfig.HolderConfig(outHolder, null, outLayout)));
    }

    @SuppressWarnings("unchecked")
    public MessageHolders registerContentType(int type,
                                              Class<? extends CustomViewHolder> incomingHolder, Object incomingPayload, @LayoutRes int incomingLayout,
                                              Class<? extends CustomViewHolder> outcomingHolder, Object outcomingPayload, @LayoutRes int outcomingLayout,
                                              ContentChecker contentChecker) {
        customContentTypes.add(new ContentTypeConfig(type, contentChecker,
                new ContentTypeConfig.HolderConfig(incomingHolder, incomingPayload, incomingLayout),
                new ContentTypeConfig.HolderConfig(outcomingHolder, outcomingPayload, outcomingLayout)));
        return this;
    }

    public List<ContentTypeConfig<? extends CustomViewHolder<? extends ItemMessage>>> getCustomContentTypes() {
        return customContentTypes;
    }

    @SuppressWarnings("unchecked")
    int getViewType(Object item) {
        if (item instanceof Date) return VIEW_TYPE_DATE_HEADER;
        IMessage message = (IMessage) item;
        ContentTypeConfig config = find(message);
        return message.isSend() ? -config.type : config.type;
    }

    @SuppressWarnings("unchecked")
    private ContentTypeConfig find(IMessage message) {
        for (ContentTypeConfig config : customContentTypes) {
            if (config.checker.hasContentFor(message, config.type)) return config;
        }
        for (ContentTypeConfig config : defaultContentTypes) {
            if (config.checker.hasContentFor(message, config.type)) return config;
        }
        return defaultContentTypes.get(0);
    }

    private ContentTypeConfig find(int type) {
        for (ContentTypeConfig config : customContentTypes) if (config.type == type) return config;
        for (ContentTypeConfig config : defaultContentTypes) if (config.type == type) return config;
        throw new IllegalArgumentException("no row for type " + type);
    }

    ViewHolder createViewHolder(ViewGroup parent, int viewType, MessagesListStyle style) {
        ContentTypeConfig.HolderConfig config;
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            config = new ContentTypeConfig.HolderConfig(DefaultDateHeaderViewHolder.class, null, R.layout.item_date_header);
        } else {
            ContentTypeConfig type = find(Math.abs(viewType));
            config = viewType < 0 ? type.outcomingConfig : type.incomingConfig;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        ViewHolder holder;
        try {
            holder = (ViewHolder) config.holder.getConstructor(View.class, Object.class).newInstance(view, config.payload);
        } catch (Exception e) {
            throw new IllegalStateException("can't create " + config.holder, e);
        }
        if (holder instanceof DefaultMessageViewHolder && style != null) {
            ((DefaultMessageViewHolder) holder).applyStyle(style);
        }
        return holder;
    }

    /** Text bubble of the other party. */
    public static class IncomingTextMessageViewHolder extends BaseIncomingMessageViewHolder<IMessage> {
        protected final TextView text;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = itemView.findViewById(R.id.messageText);
        }

        @Override
        public void onBind(IMessage message) {
            super.onBind(message);
            text.setText(message.getText());
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            ViewCompat.setBackground(text, style.getIncomingBubbleDrawable());
        }
    }

    /** The user's own text bubble. */
    public static class OutcomingTextMessageViewHolder extends IncomingTextMessageViewHolder {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }

        @Override
        public void applyStyle(MessagesListStyle style) {
            ViewCompat.setBackground(text, style.getOutcomingBubbleDrawable());
        }
    }

    /** A picture; tapping it (R.id.image) opens the viewer. */
    public static class IncomingImageMessageViewHolder extends BaseIncomingMessageViewHolder<MessageContentType.Image> {
        private final ImageView image;

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(R.id.image);
        }

        @Override
        public void onBind(MessageContentType.Image message) {
            super.onBind(message);
            Glide.with(image).load(message.getImageUrl()).error(R.mipmap.default_img_shop).centerCrop().into(image);
        }
    }

    /** The user's own picture (a local file until it is uploaded), from the outgoing layout. */
    public static class OutcomingImageMessageViewHolder extends IncomingImageMessageViewHolder {
        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
