// Stand-in for Easemob/Hyphenate IM (com.hyphenate, not usable here): told when the link to the IM server comes and goes (on the SDK's threads).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** error: 2 = network error (the only cause the stand-in reports). */
    void onDisconnected(int error);
}
