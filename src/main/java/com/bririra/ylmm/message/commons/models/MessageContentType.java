package com.bririra.ylmm.message.commons.models;

/**
 * Groups the per-kind message contracts, each extending IMessage with the getters that kind needs:
 * image, video, voice call, red packet and position are interfaces, while audio is an abstract
 * class so it can hold playback state.
 */
public interface MessageContentType extends IMessage {

    /**
     * Represents Image message with url.
     */
    interface Image extends IMessage {
        Object getImageUrl();
    }

    /**
     * Represents video message with url.
     */
    interface Video extends IMessage {
        String getVideoUrl();

        String getVideoPic();
    }

    /**
     * Represents audio message with url.
     */
    abstract class Audio implements IMessage {
        /**
         * Playback state kept on the message object itself; it starts false and changes only
         * through setPlaying.
         */
        private boolean isPlaying = false;
        /**
         * Null until setProxyUrl is called; it holds whatever URL the caller stores, separate from
         * getAudioUrl.
         */
        private String proxyUrl;

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }

        public String getProxyUrl() {
            return proxyUrl;
        }

        public void setProxyUrl(String proxyUrl) {
            this.proxyUrl = proxyUrl;
        }

        public abstract String getAudioUrl();
        public abstract String getDuration();

        @Override
        public String getText() {
            // Audio has no text, so subclasses get an empty string rather than null.
            return "";
        }
    }

    interface VoiceCall extends IMessage {
        String getCallMessage();
        int getCallStatus();
        String getCallDuration();
    }

    interface RedPack extends IMessage {
        String getRedId();
        String getRedTitle();
        String getRedToUser();
        int getRedStatus();
    }

    interface Position extends IMessage {
        String getPositionTitle();
        String getPositionSubtitle();
        String getPicUrl();
    }
}
