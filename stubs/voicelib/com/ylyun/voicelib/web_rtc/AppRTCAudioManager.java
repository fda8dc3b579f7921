// Stand-in for the private voice-call library's com.ylyun.voicelib.web_rtc.AppRTCAudioManager (not available): puts
// the system audio into call mode between start and stop, switches speaker/earpiece, and reports the chosen device.
// No device discovery (headset, Bluetooth) and no media.
package com.ylyun.voicelib.web_rtc;

import android.content.Context;
import android.media.AudioManager;

import java.util.EnumSet;
import java.util.Set;

public class AppRTCAudioManager {
    public enum AudioDevice {
        SPEAKER_PHONE, EARPIECE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audio;
    private AudioManagerEvents events; // set between start and stop
    private int savedMode;
    private boolean savedSpeaker;

    private AppRTCAudioManager(Context context) {
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    /** Saves the audio settings, switches to call mode and selects the earpiece. */
    public void start(AudioManagerEvents events) {
        if (this.events != null) return;
        this.events = events;
        savedMode = audio.getMode();
        savedSpeaker = audio.isSpeakerphoneOn();
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        select(AudioDevice.EARPIECE);
    }

    /** true: speaker, false: earpiece. */
    public void changeToincall(boolean incall) {
        if (events != null) select(incall ? AudioDevice.SPEAKER_PHONE : AudioDevice.EARPIECE);
    }

    /** Restores the settings saved by start. */
    public void stop() {
        if (events == null) return;
        events = null;
        audio.setSpeakerphoneOn(savedSpeaker);
        audio.setMode(savedMode);
    }

    private void select(AudioDevice device) {
        audio.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        events.onAudioDeviceChanged(device, EnumSet.of(AudioDevice.EARPIECE, AudioDevice.SPEAKER_PHONE));
    }
}
