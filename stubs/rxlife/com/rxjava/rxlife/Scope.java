// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife, not served): something that ends streams.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    /** Called with each subscription; the scope disposes it when it ends. */
    void onScopeStart(Disposable d);
}
