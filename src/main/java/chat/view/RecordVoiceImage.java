/*
 * Turns a press-and-hold on this image view into a microphone recording saved as an AAC file and
 * handed to a listener. A touch-down first asks the listener and checks storage, then schedules a
 * 300 ms timer whose message opens an indicator dialog and starts a MediaRecorder if the finger is
 * still down. While recording, a background thread samples amplitude every 200 ms and posts level
 * messages to ShowVolumeHandler, which redraws the dialog, runs a ten-second countdown and
 * finishes the recording when it ends. Dragging up far enough switches the dialog to a cancel
 * state. The release then picks a too-short notice, cancel or finish, and finish measures the
 * file's length before calling the listener. mIsPressed is static, so every instance shares it.
 */
package chat.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import chat.utils.FileHelper;
import chat.utils.HandleResponseCode;
import chat.utils.IdHelper;

import com.bririra.act.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RecordVoiceImage extends AppCompatImageView {
    /**
     * Code passed to HandleResponseCode when recorder setup throws a RuntimeException.
     */
    private static final int RECORD_DENIED_STATUS = 1000;
    /**
     * Compared with touch-down Y minus current Y, in MotionEvent pixels, so only an upward drag
     * can trigger cancel.
     */
    private final float MIN_CANCEL_DISTANCE = 300f;
    /**
     * Sent only through MyHandler, from the delayed start task.
     */
    private static final int START_RECORD = 7;
    /**
     * Volume levels 0 to 4 stay below this value, so ShowVolumeHandler treats any what of 5 or
     * more as the cancel state.
     */
    private static final int CANCEL_RECORD = 5;
    //录音的最长时间
    private static final int RECORD_TIME = 10;
    /**
     * What-code of the first countdown tick; the countdown length is min(RECORD_TIME, COUNT_DOWN)
     * = 10 ticks.
     */
    private static final int COUNT_DOWN = 10;
    /**
     * Presses, or recordings, shorter than this many milliseconds are discarded.
     */
    private static final int MIN_INTERVAL_TIME = 1000;
    private Handler mVolumeHandler;
    private MediaRecorder recorder;
    private Chronometer mVoiceTime;
    private long startTime;
    private File myRecAudioFile;
    private Timer mCountTimer;
    private ObtainDecibelThread mThread;
    private TextView tvTalk;
    /**
     * Static, so it is shared by all instances and read by both static handlers.
     */
    public static boolean mIsPressed = false;
    /**
     * mTouchY1 is the touch-down Y, mTouchY the latest move Y and mTouchY2 the release Y.
     */
    float mTouchY, mTouchY1, mTouchY2;
    private Context mContext;
    private ImageView ivTalk;
    private ImageView ivTalkCancel;
    private RelativeLayout relMicShow;
    private Dialog recordIndicator;
    private IRecordVoice mListener;
    private long timePress, timeRelease;
    /**
     * Runs the 300 ms delayed start; once cancelled a Timer rejects new tasks, so isTimerCanceled
     * tells the next touch-down to build a new one.
     */
    private Timer timer = new Timer();
    private boolean isTimerCanceled = false;
    /**
     * Set once the countdown begins; after that ShowVolumeHandler ignores level messages and
     * reacts only to CANCEL_RECORD.
     */
    private boolean mTimeUp = false;
    private final MyHandler myHandler = new MyHandler(this);
    /**
     * Replaced with the dialog's drawable each time the dialog is built, so the static handler can
     * start and stop it.
     */
    private static AnimationDrawable voicePlayAnimation = new AnimationDrawable();

    /**
     * Holds the view weakly so a pending start message does not keep it alive; it acts only if the
     * press is still active when the message arrives.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<RecordVoiceImage> lButton;

        public MyHandler(RecordVoiceImage button) {
            lButton = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RecordVoiceImage button = lButton.get();
            if (button != null) {
                if (msg.what == START_RECORD) {
                    if (mIsPressed) {
                        button.initDialogAndStartRecord();
                    }
                }
            }
        }
    }

    public RecordVoiceImage(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RecordVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RecordVoiceImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Built on the constructing thread's looper, so sampling-thread and timer-thread messages
        // are handled there.
        mVolumeHandler = new ShowVolumeHandler(this);
    }

    public void SetIRecordVoiceListener(IRecordVoice mListener) {
        // With no listener set, every touch-down is refused.
        this.mListener = mListener;
    }

    //弹出语音窗口的偏移量， 默认为（0，0）
    private int offsetX = 0;
    private int offsetY = 0;

    /**
     * Added to the window position of both the recording dialog and the too-short notice.
     */
    public void SetPositionOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setPressed(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Another down while a press is active, on this or any other instance, is
                // swallowed.
                if (mIsPressed) {
                    return true;
                }
                // Returning false here stops this view from receiving the rest of the gesture.
                if (mListener == null || !mListener.canRecordVoice(this)) {
                    this.setPressed(false);
                    mIsPressed = false;
                    return false;
                }
                mIsPressed = true;
                // Cleared so a cancel before recording starts cannot delete the previous
                // recording's file.
                myRecAudioFile = null;
                timePress = System.currentTimeMillis();
                mTouchY1 = event.getY();
                if (!FileHelper.isSdCardExist()) {
                    Toast.makeText(getContext(), mContext.getString(R.string.jmui_sdcard_not_exist_toast),
                            Toast.LENGTH_SHORT).show();
                    this.setPressed(false);
                    mIsPressed = false;
                    return false;
                }

                if (isTimerCanceled) {
                    timer = createTimer();
                }
                // The timer thread cannot touch views, so it only posts START_RECORD to the
                // handler's thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = myHandler.obtainMessage();
                        msg.what = START_RECORD;
                        msg.sendToTarget();
                    }
                }, 300);
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchY = event.getY();
                // Past the cancel distance the sampling thread is stopped, so later level messages
                // cannot switch the dialog back; moving down again restarts it. If recording has
                // not started, a new thread ends at its first check because recorder is null.
                if ((mTouchY1 - mTouchY) > MIN_CANCEL_DISTANCE) {
                    mVolumeHandler.sendEmptyMessage(CANCEL_RECORD);
                    if (mThread != null) {
                        mThread.exit();
                    }
                    mThread = null;
                } else {
                    if (mThread == null) {
                        mThread = new ObtainDecibelThread();
                        mThread.start();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsPressed = false;
                this.setPressed(false);
                mTouchY2 = event.getY();
                timeRelease = System.currentTimeMillis();
                // A release under 300 ms normally comes before the delayed start fires; cancelling
                // the timer keeps it from ever firing.
                if (timeRelease - timePress < 300) {
                    showCancelDialog();
                    cancelTimer();
                    return true;
                }
                // Between 300 and 1000 ms recording may already be running, so it is discarded. A
                // release at 10 s or later takes no branch; the countdown's final tick then
                // finishes the recording.
                if (timeRelease - timePress < MIN_INTERVAL_TIME) {
                    showCancelDialog();
                    cancelRecord();
                } else if ((mTouchY1 - mTouchY2) > MIN_CANCEL_DISTANCE) {
                    cancelRecord();
                } else if ((timeRelease - timePress) < RECORD_TIME * 1000) {
                    finishRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsPressed = false;
                this.setPressed(false);
                // The system took the gesture, so any recording is discarded.
                cancelRecord();
                break;
        }
        return true;
    }

    private void showCancelDialog() {
        // Short-lived notice, dismissed after 1000 ms by a Handler on the current thread's looper.
        final Dialog dialog = new Dialog(getContext(),
                IdHelper.getStyle(mContext, "jmui_record_voice_dialog"));
        dialog.setContentView(R.layout.send_voice_time_short);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x += offsetX;
        lp.y += offsetY;
        dialog.show();
        Handler handler = new Handler();
        handler.postDelayed(dialog::dismiss, 1000);
    }

    /**
     * Both timers are stopped, but only the start timer is flagged, because mCountTimer is created
     * anew in each startRecording.
     */
    private void cancelTimer() {
        // 空指针异常
        if (timer != null) {
            timer.cancel();
            timer.purge();
            isTimerCanceled = true;
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer.purge();
        }
    }

    private Timer createTimer() {
        timer = new Timer();
        isTimerCanceled = false;
        return timer;
    }


    private void initDialogAndStartRecord() {
        // Files go under the app's private files directory in a voice folder, created on first
        // use.
        String audioPath = mContext.getFilesDir().getAbsolutePath() + "/voice";
        File voiceDir = new File(audioPath);
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }

        @SuppressLint("SimpleDateFormat")
        DateFormat df = new DateFormat();
        // The name comes from the current time, pattern yyyyMMdd_HHmmss, plus an .aac extension
        // matching the ADTS output format.
        String fileName = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".aac";

        myRecAudioFile = new File(audioPath, fileName);
        recordIndicator = new Dialog(getContext(),
                IdHelper.getStyle(mContext, "jmui_record_voice_dialog"));
        recordIndicator.setContentView(R.layout.jmui_dialog_record_voice);
        Window w = recordIndicator.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x += offsetX;
        lp.y += offsetY;
        // The dialog views must be looked up before startRecording, which starts the chronometer
        // and may dismiss the dialog on failure.
        relMicShow = (RelativeLayout) recordIndicator.findViewById(R.id.relTalkMicShow);
        ivTalk = (ImageView) recordIndicator.findViewById(R.id.ivTalk);
        ivTalkCancel = (ImageView) recordIndicator.findViewById(R.id.ivTalkCancel);
        tvTalk = (TextView) recordIndicator.findViewById(R.id.tvTalk);
        mVoiceTime = recordIndicator.findViewById(R.id.voice_time);
        ivTalk.setImageResource(R.drawable.voice_play);
        voicePlayAnimation = (AnimationDrawable) ivTalk.getDrawable();
        voicePlayAnimation.start();
        tvTalk.setText(mContext.getString(R.string.jmui_move_to_cancel_hint));

        startRecording();
        recordIndicator.show();
    }


    private void finishRecord() {
        // Countdown ticks carry what-codes 10 to 19, so removing 10 to 20 drops any pending tick
        // before the recording stops.
        for (int i = 10; i <= 20; i++) {
            mVolumeHandler.removeMessages(i, null);
        }
        cancelTimer();
        stopRecording();
        dismissDialog();
        // Measured from the recorder's actual start, not the touch-down, so a recording under one
        // second is deleted even if the press was longer.
        if (System.currentTimeMillis() - startTime < MIN_INTERVAL_TIME) {
            relMicShow.setVisibility(GONE);
            myRecAudioFile.delete();
        } else {
            relMicShow.setVisibility(VISIBLE);
            // The player's length in milliseconds is divided down to whole seconds and clamped:
            // 800 ms gives 0 and becomes 1, 2500 ms gives 2, 11000 ms gives 11 and stays at the
            // default 10.
            int seconds = RECORD_TIME;
            if (myRecAudioFile != null && myRecAudioFile.exists()) {
                MediaPlayer player = new MediaPlayer();
                try (FileInputStream mFileInputStream = new FileInputStream(myRecAudioFile)) {
                    player.setDataSource(mFileInputStream.getFD());
                    player.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                int duration = player.getDuration() / 1000;
                player.release();
                if (duration < 1) {
                    seconds = 1;
                } else if (duration <= RECORD_TIME) {
                    seconds = duration;
                }
                if (mListener != null) {
                    mListener.onFinishedRecord(myRecAudioFile, seconds);
                }
            }
        }
    }

    private void cancelRecord() {
        // The same cleanup as finishRecord, but it also clears mTimeUp and always deletes the
        // file.
        for (int i = 10; i <= 20; i++) {
            mVolumeHandler.removeMessages(i, null);
        }
        mTimeUp = false;
        cancelTimer();
        stopRecording();
        dismissDialog();
        // The file is null when no recording began since the last touch-down.
        if (myRecAudioFile != null) {
            myRecAudioFile.delete();
        }
    }

    private void startRecording() {
        try {
            // Configured in the order MediaRecorder's state machine requires: source, format,
            // encoder, output file, prepare, then start.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(myRecAudioFile.getAbsolutePath());
            myRecAudioFile.createNewFile();
            recorder.prepare();
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Log.i("RecordVoiceController", "recorder prepare failed!");
                }
            });
            recorder.start();
            // Basis for the one-second minimum checked in finishRecord.
            startTime = System.currentTimeMillis();
            //开始计时
            mVoiceTime.setBase(SystemClock.elapsedRealtime());
            mVoiceTime.start();
            //结束录音
            mCountTimer = new Timer();
            // Fires once after 1000 ms, marks time up, posts the first countdown tick with
            // restTime 10, and cancels its own timer.
            mCountTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mTimeUp = true;
                    Message msg = mVolumeHandler.obtainMessage();
                    msg.what = COUNT_DOWN;
                    Bundle bundle = new Bundle();
                    bundle.putInt("restTime", Math.min(RECORD_TIME, COUNT_DOWN));
                    msg.setData(bundle);
                    msg.sendToTarget();
                    mCountTimer.cancel();
                }
            }, Math.max(0, 1000));
        } catch (IOException e) {
            e.printStackTrace();
            HandleResponseCode.onHandle(mContext, 1003, false);
            cancelTimer();
            dismissDialog();
            if (mThread != null) {
                mThread.exit();
                mThread = null;
            }
            if (myRecAudioFile != null) {
                myRecAudioFile.delete();
            }
            recorder.release();
            recorder = null;
        } catch (RuntimeException e) {
            HandleResponseCode.onHandle(mContext, RECORD_DENIED_STATUS, false);
            cancelTimer();
            dismissDialog();
            if (mThread != null) {
                mThread.exit();
                mThread = null;
            }
            if (myRecAudioFile != null) {
                myRecAudioFile.delete();
            }
            recorder.release();
            recorder = null;
        }

        mThread = new ObtainDecibelThread();
        mThread.start();
    }

    private void stopRecording() {
        // The sampling thread is told to exit before the recorder is released; it checks running
        // and recorder after each sleep.
        if (mThread != null) {
            mThread.exit();
            mThread = null;
        }
        releaseRecorder();
    }

    public void releaseRecorder() {
        // stop() can throw, for example when called too soon after start; the recorder is released
        // in any case and nulled, so repeated calls do nothing.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Log.d("RecordVoice", "Catch exception: stop recorder failed!");
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    public void forceFinished() {
        // Acts only while a press is active, finishing and delivering the recording as on a normal
        // release.
        if (mIsPressed) {
            finishRecord();
            this.setPressed(false);
            mTimeUp = false;
        }
    }

    public void forceCancel() {
        // Unconditional: cleans up and deletes whatever file exists, even when no press is active.
        cancelRecord();
    }

    public void dismissDialog() {
        if (recordIndicator != null) {
            recordIndicator.dismiss();
        }
    }

    private class ObtainDecibelThread extends Thread {
        /**
         * Volatile so the exit flag set on the UI thread is seen by this thread.
         */
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (recorder == null || !running) {
                    break;
                }
                try {
                    // getMaxAmplitude reports the peak since the previous call; zero is skipped,
                    // as its logarithm is undefined.
                    int x = recorder.getMaxAmplitude();
                    if (x != 0) {
                        // Level is 10 times log10 of the peak: 1000 gives 30 and message 2, 5000
                        // gives 36 and message 3.
                        int f = (int) (10 * Math.log(x) / Math.log(10));
                        if (f < 20) {
                            mVolumeHandler.sendEmptyMessage(0);
                        } else if (f < 30) {
                            mVolumeHandler.sendEmptyMessage(1);
                        } else if (f < 36) {
                            mVolumeHandler.sendEmptyMessage(2);
                        } else if (f < 40) {
                            mVolumeHandler.sendEmptyMessage(3);
                        } else {
                            mVolumeHandler.sendEmptyMessage(4);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dispatches on the bundle's restTime: absent means -1, a level or cancel message; above zero
     * is a countdown tick; zero ends the recording.
     */
    private static class ShowVolumeHandler extends Handler {
        private final WeakReference<RecordVoiceImage> lButton;

        public ShowVolumeHandler(RecordVoiceImage button) {
            lButton = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordVoiceImage button = lButton.get();
            if (button != null) {
                int restTime = msg.getData().getInt("restTime", -1);
                //CountTimer
                if (restTime > 0) {
                    button.mTimeUp = true;
                    Message m = button.mVolumeHandler.obtainMessage();
                    m.what = 20 - restTime;
                    Bundle bundle = new Bundle();
                    bundle.putInt("restTime", restTime - 1);
                    m.setData(bundle);
                    button.mVolumeHandler.sendMessageDelayed(m, 1000);
                    button.tvTalk.setText("还可以说" + restTime + "秒");
                } else if (restTime == 0) {
                    // Finishes even while the finger is still down, which is why the release
                    // branch leaves long presses alone.
                    button.finishRecord();
                    button.setPressed(false);
                    button.mTimeUp = false;
                } else {
                    //正常录制时
                    if (!button.mTimeUp) {
                        // Before time is up, level messages 0 to 4 restore the normal look and
                        // what 5 or more shows the cancel look; the null check covers messages
                        // arriving before any dialog exists.
                        if (msg.what >= CANCEL_RECORD) {

                            if (button.recordIndicator != null) {
                                voicePlayAnimation.stop();
                                button.ivTalk.setVisibility(GONE);
                                button.ivTalkCancel.setVisibility(VISIBLE);
                                button.tvTalk.setText(R.string.jmui_cancel_record_voice_hint);
                                button.tvTalk.setBackgroundColor(button.mContext.getResources().getColor(R.color.text_back_ground));
                            }

                        } else {
                            if (button.recordIndicator != null) {
                                voicePlayAnimation.start();
                                button.ivTalk.setVisibility(VISIBLE);
                                button.ivTalkCancel.setVisibility(GONE);
                                button.tvTalk.setText(R.string.jmui_move_to_cancel_hint);
                                button.tvTalk.setBackgroundColor(button.mContext.getResources().getColor(R.color.transparent));
                            }
                        }
                    }
                    //如果录制时间到了
                    else {
                        // After time is up only CANCEL_RECORD is handled, and it discards the
                        // recording if the finger has already lifted.
                        if (msg.what == CANCEL_RECORD) {
                            if (button.recordIndicator != null) {
                                voicePlayAnimation.stop();
                                button.ivTalk.setVisibility(GONE);
                                button.ivTalkCancel.setVisibility(VISIBLE);
                                button.tvTalk.setText(R.string.jmui_cancel_record_voice_hint);
                                button.tvTalk.setBackgroundColor(button.mContext.getResources().getColor(R.color.text_back_ground));
                            }
                            if (!mIsPressed) {
                                button.cancelRecord();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * canRecordVoice is asked on every fresh touch-down before anything else; onFinishedRecord
     * receives seconds clamped to between 1 and RECORD_TIME.
     */
    public interface IRecordVoice {
        /**
         * 完成录音
         *
         * @param file    音频文件
         * @param seconds 音频时长(过滤 0~1 的小数,交给UI上层显示)
         */
        void onFinishedRecord(File file, int seconds);

        /**
         * 判断是否可以录制语音
         *
         * @param recordVoiceButton 语音按钮
         * @return boolean
         */
        boolean canRecordVoice(RecordVoiceImage recordVoiceButton);
    }

}
