package com.ralrarel.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Knows the screen in front and tells the listeners when the app goes to the background (no
 * screen started any more) and when it comes back. Register it with
 * Application.registerActivityLifecycleCallbacks.
 */
public class AppActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final AppActivityManager INSTANCE = new AppActivityManager();
    private final List<AppLifecycleCallbacks> listeners = new ArrayList<>();
    private WeakReference<Activity> current;
    private int started;
    private boolean inBackground;

    public interface AppLifecycleCallbacks {
        void onBackToApp();

        void onLeaveApp();
    }

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(AppLifecycleCallbacks listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AppLifecycleCallbacks listener) {
        listeners.remove(listener);
    }

    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (started == 1 && inBackground) {
            inBackground = false;
            for (AppLifecycleCallbacks l : new ArrayList<>(listeners)) l.onBackToApp();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        if (started == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
            for (AppLifecycleCallbacks l : new ArrayList<>(listeners)) l.onLeaveApp();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) current = null;
    }
}
