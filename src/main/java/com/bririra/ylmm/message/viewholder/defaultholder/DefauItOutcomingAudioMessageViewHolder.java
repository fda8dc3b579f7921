/*
 * Binds an outgoing audio message in the same way as the incoming row. The voice icon animates
 * only while the message plays, the duration is shown with a trailing double quote, and the icon's
 * left margin grows with the duration. VideoProxyHelper builds the stored proxy URL only for URLs
 * beginning with http; any other value, null included, is stored unchanged. The bubble gets the
 * style's outgoing drawable.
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
import com.bririra.ylmm.message.viewholder.BaseOutcomingMessageViewHolder;
import com.bririra.ylmm.videopreload.VideoPreLoadModel;
import com.bririra.ylmm.videopreload.VideoProxyHelper;

public class DefauItOutcomingAudioMessageViewHolder extends BaseOutcomingMessageViewHolder<MessageContentType.Audio> {


    private View bubble;

    private TextView tvDuraion;
    private ImageView voiceIconView;

    /**
     * 5 × 1024 × 1024 = 5,242,880, the first argument of each VideoPreLoadModel built here.
     */
    private static final int PRE_LOAD_SIZE = 5 *1024*1024;

    public DefauItOutcomingAudioMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }


    @Override
    public void onBind(MessageContentType.Audio message) {
        super.onBind(message);
        if (message.isPlaying()) {
            Drawable drawable = voiceIconView.getDrawable();
            // The animation resource, picked by isSend, replaces the icon only if it isn't already
            // animated, and then the animation is started.
            if (!(drawable instanceof AnimationDrawable)) {
                voiceIconView.setImageResource(message.isSend()?R.drawable.audio_animation_right_list:R.drawable.audio_animation_left_list);
                drawable = (AnimationDrawable)voiceIconView.getDrawable();
            }
            ((AnimationDrawable) drawable).start();
        } else {
            // When the message isn't playing, an animation left over from a reused row is stopped
            // and the static frame is shown.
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
            // Duration 7 gives dp2px(30) + 1 × dp2px(10); because of integer division, durations 5
            // to 9 all produce the same width.
            int voiceLayouParmas =  SizeUtils.dp2px(30) + duration / 5 * SizeUtils.dp2px(10);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceIconView.getLayoutParams();
            params.leftMargin = voiceLayouParmas;
        }catch (Exception e){

            // A failure to parse or cast is only logged, and leftMargin stays as it was.
            LogUtils.e(e.getMessage());
        }

        String pcmUrl = message.getAudioUrl();
        // The prefix test also matches https. A local path skips the proxy and is used as its own
        // proxy URL.
        if (pcmUrl!=null && pcmUrl.startsWith("http")){

            VideoPreLoadModel videoPreLoadModel = new VideoPreLoadModel(PRE_LOAD_SIZE,pcmUrl);
            String videoProxy = VideoProxyHelper.getInstance().getProxyUrl(videoPreLoadModel);
            message.setProxyUrl(videoProxy);
        }else {
            message.setProxyUrl(pcmUrl);
        }
    }


    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
        ViewCompat.setBackground(bubble, style.getOutcomingBubbleDrawable());
    }

    private void init(View itemView) {
        voiceIconView = itemView.findViewById(R.id.ivAudio);
        tvDuraion = itemView.findViewById(R.id.tvDuration);
        bubble = itemView.findViewById(R.id.audioLayout);
    }
}
