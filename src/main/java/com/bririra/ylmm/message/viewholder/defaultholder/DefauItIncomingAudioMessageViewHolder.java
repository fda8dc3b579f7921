/*
 * Binds an incoming audio message into a reused list row. The voice icon switches between a
 * running frame animation and a static frame according to the message's playing flag. The duration
 * is shown with a trailing double quote, and the row widens because the icon's right margin is set
 * from the duration. A proxy URL built from the audio URL is stored on the message. The
 * constructor finds the three views once through init, and applyStyle paints the bubble with the
 * style's incoming drawable.
 */
package com.bririra.ylmm.message.viewholder.defaultholder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.viewholder.BaseIncomingMessageViewHolder;
import com.bririra.ylmm.videopreload.VideoPreLoadModel;
import com.bririra.ylmm.videopreload.VideoProxyHelper;

public class DefauItIncomingAudioMessageViewHolder extends BaseIncomingMessageViewHolder<MessageContentType.Audio>{

    private View bubble;
    private TextView tvDuraion;
    private ImageView voiceIconView;

    /**
     * Preload size passed as the first argument of VideoPreLoadModel: 5 × 1024 × 1024 = 5,242,880.
     */
    private static final int PRE_LOAD_SIZE = 5 *1024*1024;

    public DefauItIncomingAudioMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }

    @Override
    public void onBind(MessageContentType.Audio message) {
        super.onBind(message);
        // Both branches reset the icon on every bind because the row may be reused from another
        // message, and an animation left running from that message must not carry over.
        if (message.isPlaying()) {
            Drawable drawable = voiceIconView.getDrawable();
            // The animation resource, chosen by isSend, is set only when the icon doesn't already
            // hold an AnimationDrawable, so a rebind of a playing row calls start on the existing
            // drawable instead of loading a new one.
            if (!(drawable instanceof AnimationDrawable)) {
                voiceIconView.setImageResource(message.isSend()?R.drawable.audio_animation_right_list:R.drawable.audio_animation_left_list);
                drawable = (AnimationDrawable)voiceIconView.getDrawable();
            }
            ((AnimationDrawable) drawable).start();
        } else {
            Drawable drawable = voiceIconView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
            voiceIconView.setImageResource(message.isSend()?R.mipmap.audio_animation_list_right_3:R.mipmap.audio_animation_list_left_3);
        }
        tvDuraion.setText(message.getDuration() + "\"");

        try {
            int duration = Integer.parseInt(message.getDuration());
            // Integer division makes the width grow in steps: duration 12 gives dp2px(30) + 2 ×
            // dp2px(10), the same as 10 through 14, and duration 4 gives dp2px(30) alone.
            int voiceLayouParmas =  SizeUtils.dp2px(30) + duration / 5 * SizeUtils.dp2px(10);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceIconView.getLayoutParams();
            params.rightMargin = voiceLayouParmas;
        }catch (Exception e){

            // A non-numeric duration, such as an empty string, or layout params that aren't
            // LinearLayout ones end up here; the margin then keeps whatever value the reused row
            // already had.
            LogUtils.e(e.getMessage());
        }

        // A proxy URL is requested from VideoProxyHelper on every bind, whatever form the audio
        // URL takes, and it is written back onto the message.
        VideoPreLoadModel videoPreLoadModel = new VideoPreLoadModel(PRE_LOAD_SIZE,message.getAudioUrl());
        String videoProxy = VideoProxyHelper.getInstance().getProxyUrl(videoPreLoadModel);
        message.setProxyUrl(videoProxy);
    }


    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
        ViewCompat.setBackground(bubble, style.getIncomingBubbleDrawable());
    }

    private void init(View itemView) {
        voiceIconView = itemView.findViewById(R.id.ivAudio);
        tvDuraion = itemView.findViewById(R.id.tvDuration);
        bubble = itemView.findViewById(R.id.audioLayout);
    }
}
