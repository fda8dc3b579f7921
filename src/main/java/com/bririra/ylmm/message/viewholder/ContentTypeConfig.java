package com.bririra.ylmm.message.viewholder;

import com.bririra.ylmm.message.ContentChecker;

/**
 * One message type of MessageHolders: the checker that recognises its messages and the holder,
 * payload and layout for each direction. T is the holder type.
 */
public class ContentTypeConfig<T> {
    public final int type;
    public final ContentChecker checker;
    public final HolderConfig incomingConfig;
    public final HolderConfig outcomingConfig;

    public ContentTypeConfig(int type, ContentChecker checker, HolderConfig incomingConfig, HolderConfig outcomingConfig) {
        this.type = type;
        this.checker = checker;
        this.incomingConfig = incomingConfig;
        this.outcomingConfig = outcomingConfig;
    }

    public static class HolderConfig {
        public final Class holder;
        public final Object payload;
        public final int layout;

        public HolderConfig(Class holder, Object payload, int layout) {
            this.holder = holder;
            this.payload = payload;
            this.layout = layout;
        }
    }
}
