package com.bririra.webrtc.bean;

/** Shows (true) or hides (false) the floating call window of VoiceFloatingService. */
public class StartFloatViewEvent {
    public final boolean show;

    public StartFloatViewEvent(boolean show) {
        this.show = show;
    }
}
