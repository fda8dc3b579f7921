/*
 * Shows an incoming chat message as a borderless, non-dimming window pinned near the top of the
 * screen, built from a BaseTransferBean passed through newInstance and read back in onViewCreated.
 * Tapping the card opens the chat for the message's P value and dismisses it; dragging it upward
 * slides it and dismisses it past half its height. For type 21 the card shows a tappable audio row
 * that plays the Y path through one MediaPlayer, created in onViewCreated and released in
 * onDestroy; other types show a bracketed text label. Dismissal is forwarded to an optional
 * listener.
 */
package com.bririra.order.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.R;
import com.bririra.order.bean.BaseTransferBean;
import com.bririra.order.utils.OrderUtils;
import com.bririra.order.utils.ViewHelper;

import java.io.IOException;

/**
 * 顶部跳转消息弹窗
 */
public class MessageDialog extends DialogFragment {

    /**
     * The bean travels in the arguments Bundle under the key "message", so it must be Serializable
     * and is restored with the fragment; onViewCreated reads it back with the same key.
     */
    public static MessageDialog newInstance(BaseTransferBean message) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * lastY holds the raw Y of the last ACTION_DOWN, offsetY how far the finger has moved up from
     * it (positive is up), and isDrage whether the current gesture became a drag.
     */
    private float lastY;
    private float offsetY;
    private boolean isDrage = false;
    private DialogInterface.OnDismissListener mListener;
    private RelativeLayout rlContent;
    QMUIRadiusImageView civHead;
    TextView tvName;
    TextView tvTime;
    TextView tvType;
    RelativeLayout rlType;
    ImageView ivAudio;
    TextView tvAudioTime;
    /**
     * Null until onViewCreated creates it, which the rlType click handler checks before toggling
     * playback.
     */
    private MediaPlayer mediaPlayer = null;

    private BaseTransferBean message;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_message, container, false);
        // initView only binds views and the audio click handler; message is not read until a
        // handler runs, after onViewCreated has set it.
        initView(v);
        rlContent = v.findViewById(R.id.rlContent);
        v.setOnTouchListener((v1, event) -> {
            float nowY;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrage = false;
                    // Stops parent views from intercepting the following MOVE events, so the
                    // vertical drag stays with this card.
                    v1.getParent().requestDisallowInterceptTouchEvent(true);
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    nowY = event.getRawY();
                    // lastY is not updated during the gesture, so offsetY is the total upward
                    // distance since DOWN; a downward move gives a negative value that the check
                    // below ignores.
                    offsetY = (lastY - nowY);
                    // Movement of 5 px or less is not treated as a drag; beyond that the card
                    // follows the finger upward by the same amount.
                    if (offsetY > 5) {
                        isDrage = true;
                        ViewHelper.setTranslationY(v, 0 - offsetY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Integer half height decides the outcome: with a 200 px card, an upward drag
                    // of 80 px snaps back to 0, while 120 px reaches the threshold of 100 and
                    // dismisses.
                    if (offsetY < v.getHeight() / 2) {
                        ViewHelper.setTranslationY(v, 0f);
                        break;
                    }
                    dismiss();

                    break;
                default:
                    break;
            }
            // Returning true once a drag has started consumes the event, so the click listener
            // does not fire at the end of a drag; a plain tap returns false and falls through to
            // the click.
            return isDrage;
        });
        v.setOnClickListener(v12 -> {
            OrderUtils.jumpTochat(getContext(), message.getP());
            dismiss();
        });
        return v;
    }

    public void initView(View v) {
        civHead = v.findViewById(R.id.civHead);
        tvName = v.findViewById(R.id.tvName);
        tvTime = v.findViewById(R.id.tvTime);
        tvType = v.findViewById(R.id.tvType);
        rlType = v.findViewById(R.id.rlType);
        ivAudio = v.findViewById(R.id.ivAudio);
        tvAudioTime = v.findViewById(R.id.tvAudioTime);
        // Debounced so quick repeated taps do not toggle twice; each accepted tap stops a playing
        // clip or starts the Y path again from the beginning.
        ClickUtils.applyGlobalDebouncing(rlType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        stopVoice();
                    } else {
                        playVoice(message.getY());
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Restores the bean stored by newInstance; the player is created here, before any audio
        // tap can reach the handler.
        message = (BaseTransferBean) getArguments().getSerializable("message");
        mediaPlayer = new MediaPlayer();
        tvName.setText(message.getN());

        Glide.with(this)
                .load(message.getI())
                .apply(new RequestOptions()
                        .error(R.drawable.ic_default_head))
                .into(civHead);
        // L is shown with a ″ suffix, e.g. L = 12 gives 12″.
        tvAudioTime.setText(message.getL() + "″");
        // T is in seconds; multiplying by 1000L turns it into milliseconds in long arithmetic
        // before formatting as hours and minutes, e.g. T = 90 becomes 90000 ms.
        tvTime.setText(TimeUtils.millis2String(message.getT() * 1000L, "HH:mm"));
        // Only type 21 shows the audio row; every other type hides it and shows a text label
        // chosen by S, with type 72 refined by H and unknown types falling back to [消息].
        if (message.getS() == 21) {
            tvType.setVisibility(View.GONE);
            rlType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            rlType.setVisibility(View.GONE);
            switch (message.getS()) {
                case 22:
                    tvType.setText("[图片]");
                    break;
                case 26:
                    tvType.setText("[位置]");
                    break;
                case 31:
                    tvType.setText("[账单]");
                    break;
                case 72:
                    if (message.getH() == 1) {
                        tvType.setText("[要红包]");
                    } else if (message.getH() == 2) {
                        tvType.setText("[已领取红包]");
                    } else if (message.getH() == 3) {
                        tvType.setText("[已退还红包]");
                    } else {
                        tvType.setText("[红包]");
                    }
                    break;
                case 6:
                    tvType.setText("[视频]");
                    break;
                default:
                    tvType.setText("[消息]");
            }
        }
        super.onViewCreated(v, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogMessage);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 去除背景变暗
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL); // 除自己以外的地方可以点击
        dialog.getWindow().setWindowAnimations(R.style.dialog_mssage_animStyle);
        return dialog;
    }

    /** DialogFragment puts its own dismiss listener on the dialog, so mListener is told from here. */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) mListener.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        // Placement is applied on every resume: top gravity, full width, height fitted to the
        // content, and lp.y moves the window down from the top edge by the dp44 dimension.
        dialog.getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = (int) getResources().getDimension(R.dimen.dp44);
        dialog.getWindow().setAttributes(lp);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops any playback still running, then releases the player's native resources; the
        // player cannot be used after this.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onDestroy();
    }

    private void playVoice(String path) {
        // reset returns the player to its idle state after any earlier play, stop or completion,
        // which setDataSource requires.
        mediaPlayer.reset();
        // The animation starts before loading, so it also runs while the source is prepared.
        ivAudio.setImageResource(R.drawable.audio_animation_message);
        ((AnimationDrawable) ivAudio.getDrawable()).start();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation is asynchronous, so playback starts only when the prepared callback
            // arrives.
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
            mediaPlayer.prepareAsync();
            // On completion the player is reset for the next tap, and the animated icon is
            // replaced by the static one only if the animation is still running.
            mediaPlayer.setOnCompletionListener(mp -> {
                mediaPlayer.reset();
                if (ivAudio.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable drawable = (AnimationDrawable) ivAudio.getDrawable();
                    if (drawable.isRunning()) {
                        drawable.stop();
                        ivAudio.setImageResource(R.drawable.tips_ic_sound1);
                    }
                }
            });
        } catch (IOException e) {
            // If the source cannot be set, the animation started above is stopped and the static
            // icon restored, so the row does not look as if it were playing.
            e.printStackTrace();
            ((AnimationDrawable) ivAudio.getDrawable()).stop();
            ivAudio.setImageResource(R.drawable.tips_ic_sound1);
        }
    }

    private void stopVoice() {
        // Acts only while playing; after stop the player stays stopped until the next playVoice
        // resets it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (ivAudio.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable drawable = (AnimationDrawable) ivAudio.getDrawable();
                if (drawable.isRunning()) {
                    drawable.stop();
                    ivAudio.setImageResource(R.drawable.tips_ic_sound1);
                }
            }
        }
    }

}
