package com.bririra.ylmm.videopreload;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * The one player of the chat's voice messages: a new sound stops the one playing.
 */
public class MediaManager {
    private static MediaPlayer player;

    /** Plays path (a url or file); onDone runs when it ends or can't be played. */
    public static void playSound(String path, Runnable onDone) {
        reset();
        MediaPlayer p = new MediaPlayer();
        player = p;
        p.setOnCompletionListener(mp -> {
            reset();
            onDone.run();
        });
        p.setOnErrorListener((mp, what, extra) -> {
            reset();
            onDone.run();
            return true;
        });
        try {
            p.setDataSource(path);
            p.setOnPreparedListener(MediaPlayer::start);
            p.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(e);
            reset();
            onDone.run();
        }
    }

    /** Stops and releases the player, if one is playing. */
    public static void reset() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
