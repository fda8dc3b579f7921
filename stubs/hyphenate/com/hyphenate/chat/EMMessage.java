// Stand-in for Easemob/Hyphenate IM (com.hyphenate, not usable here): a received message (the stand-in server carries text only).
package com.hyphenate.chat;

public class EMMessage {
    public enum Type {
        TXT
    }

    private final Type type;
    private final EMTextMessageBody body;

    EMMessage(Type type, EMTextMessageBody body) {
        this.type = type;
        this.body = body;
    }

    public Type getType() {
        return type;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
