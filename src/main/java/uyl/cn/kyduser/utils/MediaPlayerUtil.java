/*
 * Plays sounds through one shared MediaPlayer owned by a lazily created singleton. When an earlier
 * listener is registered, each playSound call resets the player and sends OnStop to that listener.
 * The new caller then takes over with its own listener, and its Context is held weakly. The player
 * is reset after completion or a load error so it returns to the idle state. stopSound only acts
 * for the Context that started the latest sound.
 */
package uyl.cn.kyduser.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class MediaPlayerUtil {
    private static MediaPlayerUtil mInstance;
    private MediaPlayer mediaPlayer = null;// 声音播放器
    private MediaPlayerListener mListener;
    private WeakReference<Context> mContext;
    /**
     * Every callback defaults to a no-op, so callers override only the events they need; the
     * player passed in is always the shared instance.
     */
    public interface MediaPlayerListener {
        default void OnPrepared(MediaPlayer mp){}
        default void OnCompletion(MediaPlayer mp){}
        default void OnStop(MediaPlayer mp){}
    }

    public static MediaPlayerUtil getInstance() {
        if (mInstance == null) {
            synchronized (MediaPlayerUtil.class) {
                if (mInstance == null) {
                    mInstance = new MediaPlayerUtil();
                }
            }
        }
        return mInstance;
    }

    public MediaPlayerUtil() {
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Opens the raw resource as a file descriptor and plays it through the descriptor overload.
     * The descriptor is closed in finally even if that call throws; a failed close is only
     * printed.
     */
    public void playSound(Context context, int resid, final MediaPlayerListener mListener) {
        AssetFileDescriptor file = context.getResources().openRawResourceFd(resid);
        try {
            playSound(context, file, mListener);
        } finally {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void playSound(Context context, AssetFileDescriptor file, final MediaPlayerListener mListener) {
        mContext = new WeakReference<>(context);
        
        // The previous caller is told its sound was stopped before the new listener replaces it.
        if (this.mListener != null) {
            mediaPlayer.reset();
            this.mListener.OnStop(mediaPlayer);
        }
        this.mListener = mListener;
        // The stored listener is called below without a null check, so callers are expected to
        // pass a non-null listener.
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(),file.getStartOffset(),file.getLength());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare runs synchronously and throws IOException when the data can't be read, which
            // sends control to the catch below.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.start();
                this.mListener.OnPrepared(MediaPlayerUtil.this.mediaPlayer);
            });
            // Resetting after playback returns the player to idle so the next setDataSource can be
            // accepted.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.reset();
                this.mListener.OnCompletion(MediaPlayerUtil.this.mediaPlayer);
            });
        }catch (IOException e){
            // On a load failure the new listener gets OnStop and never OnPrepared.
            e.printStackTrace();
            mediaPlayer.reset();
            this.mListener.OnStop(MediaPlayerUtil.this.mediaPlayer);
        }
    }

    /**
     * Follows the same flow as the descriptor overload, with a path string as the data source.
     */
    public void playSound(Context context, String filePath, final MediaPlayerListener mListener) {
        mContext = new WeakReference<>(context);
        
        if (this.mListener != null) {
            mediaPlayer.reset();
            this.mListener.OnStop(mediaPlayer);
        }
        this.mListener = mListener;
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.start();
                this.mListener.OnPrepared(MediaPlayerUtil.this.mediaPlayer);
            });
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.reset();
                this.mListener.OnCompletion(MediaPlayerUtil.this.mediaPlayer);
            });
        }catch (IOException e){
            e.printStackTrace();
            mediaPlayer.reset();
            this.mListener.OnStop(MediaPlayerUtil.this.mediaPlayer);
        }
    }

    public void stopSound(Context context) {
        // Compares object identity with the Context from the latest playSound. If that Context has
        // been garbage collected, get returns null, so a non-null argument leaves the sound
        // playing.
        if (mContext != null && mContext.get() == context){
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (mListener != null)
                this.mListener.OnStop(MediaPlayerUtil.this.mediaPlayer);
        }
    }

}
