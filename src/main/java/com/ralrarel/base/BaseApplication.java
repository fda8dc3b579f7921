/*
 * Application base that stores itself as a static context, then initializes routing, default
 * preferences, image cache folders, the HTTP layer, swipe-back tracking, crash reporting and push,
 * in that order. It also creates one video-cache proxy lazily on request.
 */
package com.ralrarel.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.heytap.msp.push.HeytapPushManager;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.bririra.commondata.Constants;
import com.bririra.network.RxHttpManager;

import java.io.File;

public abstract class BaseApplication extends Application {
    /**
     * Null until onCreate runs; BaseActivity reads it for its swipe-back offset.
     */
    private static Context context;
    private HttpProxyCacheServer proxy;

    public static Context getContext() {
        return context;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ARouter.init(this);
        initApp();
        initOkGo();
        QMUISwipeBackActivityManager.init(this);//QMUISwipeBackActivityManager 是用于统一管理 Activity 的模块
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        HeytapPushManager.init(this, true);
    }

    /**
     * Casts the application context, so the app's Application class must extend this one. The
     * first call creates the proxy and later calls return the same instance.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 网络框架推荐使用 RxHttp
     */
    private void initOkGo() {
        RxHttpManager.init();
    }



    /**
     * Makes the named preference file the default for SPStaticUtils calls, then creates the image
     * cache folder, with any missing parent folders, when it is absent.
     */
    public void initApp() {
        //初始化
        SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance("zzdc_user_spfile"));

        //创建图片缓存的文件夹
        File imageCacheDir = new File(Constants.IMAGE_CACHE_DIR);
        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs();
        }
        File imageCacheThumbnailFile = new File(Constants.IMAGE_CACHE_DIR);
        if (!imageCacheThumbnailFile.exists()) {
            imageCacheThumbnailFile.mkdirs();
        }
    }
}
