// Stand-in for Album (com.yanzhenjie.album; the real 2.1.3 is built on android.support): a result callback.
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}
