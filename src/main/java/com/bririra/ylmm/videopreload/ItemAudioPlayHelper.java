package com.bririra.ylmm.videopreload;

import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListAdapter;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.MessageContentType;

/**
 * Plays a voice message when its bubble (R.id.audioLayout) is tapped, and stops it on a second
 * tap; only one plays at a time. The bubble shows the playing state while it plays.
 */
public class ItemAudioPlayHelper {
    private MessageContentType.Audio playing;

    @SuppressWarnings("unchecked")
    public ItemAudioPlayHelper(MessagesListAdapter adapter) {
        adapter.registerViewClickListener(R.id.audioLayout, (view, message) -> {
            if (!(message instanceof MessageContentType.Audio)) return;
            MessageContentType.Audio audio = (MessageContentType.Audio) message;
            MessageContentType.Audio was = playing;
            stop(adapter);
            if (was == audio) return;
            playing = audio;
            audio.setPlaying(true);
            adapter.update((IMessage) audio);
            MediaManager.playSound(audio.getProxyUrl(), () -> {
                if (playing == audio) stop(adapter);
            });
        });
    }

    private void stop(MessagesListAdapter adapter) {
        MediaManager.reset();
        if (playing != null) {
            playing.setPlaying(false);
            adapter.update((IMessage) playing);
            playing = null;
        }
    }
}
