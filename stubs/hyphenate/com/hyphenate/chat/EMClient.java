// Stand-in for the Easemob IM SDK (com.hyphenate, needs its native libraries): only what the base
// screens ask (BaseActivity's connection banner); no IM server is reached here, so never connected.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }
}
