// Stand-in for RxLife for RxJava 2 (com.rxjava.rxlife, not served): binds a stream to a lifecycle
// owner or a view; it is disposed at ON_DESTROY or when the view is detached.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;
import io.reactivex.disposables.CompositeDisposable;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, scopeOf(owner));
    }

    static Scope scopeOf(LifecycleOwner owner) {
        CompositeDisposable disposables = new CompositeDisposable();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) disposables.dispose();
        });
        return disposables::add;
    }

    /** ignoreAttach: the stream may start before the view is attached; it ends on detach. */
    static Scope scopeOf(View view, boolean ignoreAttach) {
        CompositeDisposable disposables = new CompositeDisposable();
        if (!ignoreAttach && !view.isAttachedToWindow()) disposables.dispose();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                disposables.dispose();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        return disposables::add;
    }
}
