/*
 * Shows an incoming chat message as a non-modal banner at the top of the screen, built from a
 * BaseTransferBean that newInstance passes in through the fragment arguments. onCreateView binds
 * the views and installs two handlers: a swipe up dismisses the banner, and a tap opens the chat.
 * onViewCreated then fills in the name, avatar and time, plus either a type label or, for type 21,
 * an audio row. onCreateDialog and onResume set up the window. A tap on the audio row stops
 * playback or loads the voice, using one MediaPlayer that is created in onViewCreated and released
 * in onDestroy.
 */
package uyl.cn.kyduser.dialog;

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
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.bean.BaseTransferBean;
import com.bririra.order.utils.OrderUtils;
import com.bririra.order.utils.ViewHelper;

import java.io.IOException;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.utils.DateUtil;

/**
 * @Description: 描述：新消息弹窗
 */
@Deprecated
public class MessageDialog extends DialogFragment {

    @BindView(R.id.civHead)
    QMUIRadiusImageView civHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.tvAudioTime)
    TextView tvAudioTime;

    private RelativeLayout rlContent;
    private float lastY;
    /**
     * Distance in pixels that the finger has moved up since ACTION_DOWN; a negative value means it
     * moved down.
     */
    private float offsetY; // 手指滑动的偏移量
    /**
     * Read from the arguments in onViewCreated. The tap handler set in onCreateView reads it,
     * which works because taps only arrive after the view is set up.
     */
    private  BaseTransferBean message;
    private DialogInterface.OnDismissListener mListener;
    /**
     * The touch listener returns this flag. Once true, the listener consumes the events, so a drag
     * does not also count as a tap on release.
     */
    private boolean isDrage = false;
    Unbinder unbinder;
    private android.media.MediaPlayer mediaPlayer = null;

    /**
     * Stores the message in the argument Bundle, so the dialog rebuilds it from the arguments
     * instead of from a field.
     */
    public static MessageDialog newInstance(BaseTransferBean message) {
        MessageDialog messageDialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        messageDialog.setArguments(args);
        return messageDialog;
    }


    /**
     * Must be called before the dialog is created. onCreateDialog hands mListener to the Dialog
     * only once, so a later call never reaches it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        rlContent = view.findViewById(R.id.rlContent);
        view.setOnTouchListener((v, event) -> {
            final float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrage = false;
                    // Stops parent views from intercepting the gesture, so the move events keep
                    // reaching this listener.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The value is positive when the finger moves up. For example, down at y=400
                    // and now at y=300 gives 100, and the banner is shifted up by 100.
                    offsetY = lastY - y;
                    // Moves of 5 pixels or less count as a tap, so small jitters neither shift the
                    // banner nor block the click.
                    if (offsetY > 5) {
                        isDrage = true;
                        ViewHelper.setTranslationY(view, 0-offsetY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, a drag shorter than half the view height snaps back. With a
                    // 200-pixel view, an offset of 80 snaps back and an offset of 120 dismisses;
                    // the integer division makes half of 201 equal 100.
                    if (offsetY < view.getHeight() / 2) {
                        ViewHelper.setTranslationY(view, 0);
                    } else {
                        dismiss();
                    }
                    break;
            }
            return isDrage;
        });
        view.setOnClickListener(v -> {
            // Opens the chat for the message's P value, then closes the banner.
            OrderUtils.jumpTochat(getContext(), message.getP());
            dismiss();
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        message = (BaseTransferBean) getArguments().getSerializable("message");
        // One player serves every playback in this dialog; onDestroy stops it and releases it.
        mediaPlayer = new MediaPlayer();
        tvName.setText(message.getN());
        Glide.with(this).load(message.getI()).apply(new RequestOptions().error(R.drawable.icon_talk_head_defalut)).into(civHead);
        // Adds a double-prime mark after the L value, so 12 is shown as 12″.
        tvAudioTime.setText(message.getL() + "″");
        tvTime.setText(DateUtil.getDateToString(message.getT(), "HH:mm"));
        // Type 21 shows the audio row instead of the text label. Every other type shows a label:
        // 72, 26 and 31 each get their own text, and any other value falls to the generic message
        // label.
        if (message.getS() == 21) {
            tvType.setVisibility(View.GONE);
            rlType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            rlType.setVisibility(View.GONE);
            int msgType = message.getS();
            switch (msgType) {
                case 72:
                    tvType.setText("[要红包]");
                    break;
                case 26:
                    tvType.setText("[位置]");
                    break;
                case 31:
                    tvType.setText("[账单]");
                    break;
                default:
                    tvType.setText("[消息]");
                    break;
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogMessage);
        // Clearing FLAG_DIM_BEHIND leaves the screen behind undimmed, and FLAG_NOT_TOUCH_MODAL
        // lets touches outside the banner reach the windows underneath.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().setWindowAnimations(R.style.dialog_mssage_animStyle);
        dialog.setOnDismissListener(mListener);
        return dialog;
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        // Placement is applied again on every resume: full width, height fitting the content,
        // pinned to the top and pushed down by the dp44 dimension.
        dialog.getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y = (int) getResources().getDimension(R.dimen.dp44);
        dialog.getWindow().setAttributes(layoutParams);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The player is stopped only if it is still playing, then released. unbind follows, and it
        // throws if the bindings were already cleared.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        unbinder.unbind();
        super.onDestroy();
    }


    @OnClick({R.id.rlType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlType:
                // If the player is playing, the tap stops it; otherwise playVoice loads the voice
                // at the message's Y value.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        stopVoice();
                    } else {
                        playVoice(message.getY());
                    }
                }
                break;

        }
    }

    private void playVoice(String url) {
        // reset returns the player to idle, so a new data source can be set even after an earlier
        // playback.
        mediaPlayer.reset();
        ivAudio.setImageResource(R.drawable.audio_animation_message);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) ivAudio.getDrawable();
        mAnimationDrawable.start();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                // On completion, the player is reset to idle so the next tap can load a source
                // again, and the icon goes back to the still image.
                mediaPlayer.reset();
                if (ivAudio.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getDrawable();
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        ivAudio.setImageResource(R.drawable.tips_ic_sound1);
                    }
                }

            });
        } catch (IOException e) {
            e.printStackTrace();
            // If loading fails, the animation stops and the still icon comes back, so the row does
            // not keep animating.
            mAnimationDrawable.stop();
            ivAudio.setImageResource(R.drawable.tips_ic_sound1);
        }
    }

    /**
     * 停止播放
     */
    private void stopVoice() {
        // Acts only while the player is playing. It stops the player and puts back the still icon
        // if the animation is running. The player is left stopped, and the next playVoice resets
        // it before loading.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (ivAudio.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getDrawable();
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    ivAudio.setImageResource(R.drawable.tips_ic_sound1);
                }
            }
        }
    }
}
