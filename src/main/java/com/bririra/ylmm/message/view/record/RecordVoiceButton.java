package com.bririra.ylmm.message.view.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Hold to record a voice message (AAC, in files/voice), release to send it. Sliding the finger up
 * more than 300 px before releasing cancels; a recording under a second is too short and dropped.
 */
public class RecordVoiceButton extends AppCompatButton {
    private static final float CANCEL_DISTANCE = 300f;
    private static final long MIN_MILLIS = 1000;
    private IRecordVoice listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private float downY;

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void SetIRecordVoiceListener(IRecordVoice listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (listener != null && listener.canRecordVoice(this)) start();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) setText(cancelled(event) ? "松开手指，取消发送" : "松开 结束");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) finish(event.getAction() == MotionEvent.ACTION_CANCEL || cancelled(event));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean cancelled(MotionEvent event) {
        return downY - event.getY() > CANCEL_DISTANCE;
    }

    private void start() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            file.createNewFile();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtils.e(e);
            recorder.release();
            recorder = null;
            file.delete();
            ToastUtils.showShort("录音失败，请检查录音权限");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
    }

    private void finish(boolean cancel) {
        long millis = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            cancel = true; // nothing was recorded
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        if (!cancel && millis < MIN_MILLIS) {
            ToastUtils.showShort("说话时间太短");
            cancel = true;
        }
        if (cancel) {
            file.delete();
        } else {
            listener.onFinishedRecord(file, (int) (millis / 1000));
        }
    }

    public interface IRecordVoice {
        boolean canRecordVoice(RecordVoiceButton button);

        void onFinishedRecord(File audioFile, int seconds);
    }
}
