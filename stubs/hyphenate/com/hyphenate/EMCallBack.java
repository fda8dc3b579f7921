// Stand-in for Easemob/Hyphenate IM (com.hyphenate, not usable here): the result of an asynchronous call, reported on the SDK's worker thread.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
