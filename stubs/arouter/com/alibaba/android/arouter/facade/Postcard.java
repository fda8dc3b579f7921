// Stand-in for ARouter (com.alibaba.android.arouter): a navigation request to one path with the
// extras, flags and transition the callers set. An activity route starts the activity with the
// extras; a fragment route returns a new fragment with the extras as its arguments. A path with
// no route is logged and gives null.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.Routes;

import java.io.Serializable;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigate(context, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        navigate(activity, requestCode);
    }

    private Object navigate(Context context, int requestCode) {
        Class<?> target = Routes.find(path);
        if (target == null) {
            Log.w(Routes.TAG, "no route for path " + path);
            return null;
        }
        Context ctx = context != null ? context : Routes.app();
        if (Activity.class.isAssignableFrom(target) && ctx != null) {
            Intent intent = new Intent(ctx, target);
            intent.putExtras(extras);
            if (flags != 0) intent.setFlags(flags);
            if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Runnable start = () -> {
                if (requestCode >= 0 && ctx instanceof Activity) {
                    ((Activity) ctx).startActivityForResult(intent, requestCode);
                } else {
                    ctx.startActivity(intent);
                }
                if (enterAnim != -1 && exitAnim != -1 && ctx instanceof Activity) {
                    ((Activity) ctx).overridePendingTransition(enterAnim, exitAnim);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) start.run();
            else new Handler(Looper.getMainLooper()).post(start);
            return null;
        }
        if (Fragment.class.isAssignableFrom(target)) {
            try {
                Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
                fragment.setArguments(new Bundle(extras));
                return fragment;
            } catch (ReflectiveOperationException e) {
                Log.e(Routes.TAG, "can't create " + target.getName(), e);
                return null;
            }
        }
        Log.w(Routes.TAG, "path " + path + " (" + target.getName() + ") can't be navigated to here");
        return null;
    }
}
