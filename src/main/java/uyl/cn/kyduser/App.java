package uyl.cn.kyduser;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import chat.event.SingleTalkNewMessageEvent;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.base.BaseApplication;
import com.ralrarel.event.AppPositionEvent;
import com.ralrarel.manager.AppActivityManager;
import com.ralrarel.utils.AppUtils;
import com.ralrarel.utils.GsonUtils;
import com.ralrarel.utils.MyZoomMedialoader;
import com.ralrarel.utils.SpUtils;
import com.ralrarel.utils.ToastUtils;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.network.observer.SilentObserver;
import com.bririra.order.YLChat;
import com.bririra.order.bean.BaseTransferBean;
import com.bririra.order.utils.GuideRecordUtil;
import com.bririra.umeng.UmHelper;
import com.bririra.ylmm.push.HMSPushHelper;
import com.bririra.webrtc.bean.CallPhoneTimeEvent;
import com.quavovo.update.UpdateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

import uyl.cn.kyduser.Interface.IAction;
import uyl.cn.kyduser.Interface.IActionWithParam;
import uyl.cn.kyduser.activity.LoginActivity;
import uyl.cn.kyduser.bean.CallParameterBean;
import uyl.cn.kyduser.bean.MessageNumBean;
import uyl.cn.kyduser.bean.ModuleSwitchBean;
import uyl.cn.kyduser.bean.PlayAudioBean;
import uyl.cn.kyduser.broadcast.BadgeReceiver;
import uyl.cn.kyduser.service.BaseCMessage;
import uyl.cn.kyduser.service.BaseMessage;
import uyl.cn.kyduser.utils.LogUtil;
import uyl.cn.kyduser.utils.MediaPlayerUtil;
import uyl.cn.kyduser.utils.OneLoginUtils;
import uyl.cn.kyduser.utils.badge.IconBadgeNumManager;

public class App extends BaseApplication implements EMConnectionListener, EMMessageListener {

    private static App _instance;
    private HashMap<String, CountDownTimer> timerHashMap = new HashMap<>();
    private HashMap<String, PlayAudioBean> audioHashMap = new HashMap<>();

    private MediaPlayer mediaPlayer = null;
    private int retryCount = 0;
    private CallParameterBean callParameterBean = null;

    private IconBadgeNumManager setIconBadgeNumManager;
    private Timer freshRedDotTimer;
    private int oldRedNum;
    private BadgeReceiver badgeReceiver;
    private ModuleSwitchBean moduleSwitch;//模块开关

    // 全局默认的下拉刷新头和上拉加载尾
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new WaterDropHeader(context);
            }
        });
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "~ 哎呀，到底啦 ~";
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context)
                        .setDrawableSize(20)
                        .setTextSizeTitle(12)
                        .setAccentColor(-6710887);
            }
        });
    }

    public static App getInstance() {
        if (_instance == null) {
            Log.e("App", "创建应用失败");
        }
        return _instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        ZoomMediaLoader.getInstance().init(new MyZoomMedialoader());
        String processName = AppUtils.getAppName(android.os.Process.myPid());
        if (processName == null || !processName.equalsIgnoreCase(getPackageName())) {
            Log.e("重复调用APP-onCreate", "enter the service process!");
            return;
        }
        registerActivityLifecycle();
        OneLoginUtils.getInstance().init();
        AlbumConfig albumConfig = AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())//设置自定义加载器
                .setLocale(
                        Locale.getDefault()
                ) //设置区域
                .build();
        Album.initialize(albumConfig);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            initEasemob();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        //角标
        badgeReceiver = new BadgeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lium.buz.zzdbusiness.BadgeReceiverIntent");
        registerReceiver(badgeReceiver, intentFilter);
        setIconBadgeNumManager = new IconBadgeNumManager();
        startFreshRedDot();
    }

    private void initEasemob() throws HyphenateException {
        YLChat.getInstance().init();
        EMClient.getInstance().addConnectionListener(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    //每隔60秒刷新角标
    private void startFreshRedDot() {
        freshRedDotTimer = new Timer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    freshRedDot();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        };
        if (freshRedDotTimer != null) {
            freshRedDotTimer.schedule(timerTask, 3000, 60000);
        }
    }

    public void freshRedDot() {
        if (!UserUtils.isLogin()) {
            cancelIconNumNotification();
            return;
        }

        RxHttp.postForm("iteration/red_dot")
                .asResponse(MessageNumBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentObserver<MessageNumBean>() {
                    @Override
                    public void onNext(MessageNumBean messageNumBean) {
                        int num = messageNumBean.getNum();
                        Log.e("freshRedDot", "未读消息数量变更" + oldRedNum + "→" + num);
                        if (oldRedNum != num) {
                            if (num > 0) {
                                sendIconNumNotification(num);
                            } else {
                                cancelIconNumNotification();
                            }
                        }
                        oldRedNum = num;
                    }
                });
    }

    //取消角标通知
    private void cancelIconNumNotification() {
        //获取NotificationManager实例
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(123456);
        if (notificationManager == null) {
            return;
        }
        String notificationChannelId = null;
        // 8.0 及以上 通知提示音 震动 角标相关
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = createNotificationChannel();
            notificationManager.createNotificationChannel(channel);
            notificationChannelId = channel.getId();
        }

        try {
            //使用兼容版本NotificationCompat的Builder创建Notification对象
            Notification notification = new NotificationCompat.Builder(this, notificationChannelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            Notification notification1 = setIconBadgeNumManager.setIconBadgeNum(this, notification, 0);
            if (notification1 != null) {
                notificationManager.notify(123456, notification1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendIconNumNotification(int redDotNum) {
        //获取NotificationManager实例
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        String notificationChannelId = null;
        // 8.0 及以上 通知提示音 震动 角标相关
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = createNotificationChannel();
            notificationManager.createNotificationChannel(channel);
            notificationChannelId = channel.getId();
        }

        try {
            Intent intent = new Intent(this, BadgeReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("redDotNum", redDotNum);
            bundle.putSerializable("notificationId", 123456);
            intent.putExtra("redDotNumBundle", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            //使用兼容版本NotificationCompat的Builder创建Notification对象
            Notification notification = new NotificationCompat.Builder(this, notificationChannelId)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle("您有" + redDotNum + "条新消息等待查看")
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, true)
                    .setTicker("ticker")
                    .setAutoCancel(true)
                    .setNumber(redDotNum)
                    .build();
            Notification notification1 = setIconBadgeNumManager.setIconBadgeNum(this, notification, redDotNum);
            if (notification1 != null) {
                notificationManager.notify(123456, notification1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static NotificationChannel createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel("zzdbusiness",
                "zzdbusiness", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setLightColor(Color.RED);
        //描述可以记录的是角标的数量
        channel.setShowBadge(true);
        return channel;
    }

    private void registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(AppActivityManager.getInstance());
        AppActivityManager.getInstance().registerListener(new AppActivityManager.AppLifecycleCallbacks() {
            @Override
            public void onBackToApp() {
                Log.i("onBackToApp", getClass().toString());
                Activity currentActivity = AppActivityManager.getInstance().getCurrentActivity();
                if (currentActivity instanceof BaseActivity) {
                    getVersion((BaseActivity) currentActivity);
                }
                if (UserUtils.isLogin() && UserUtils.getUserData() != null) {
                    YLChat.getInstance().autoReLogin();
                    EventBus.getDefault().post(new AppPositionEvent(false));
                }
            }

            @Override
            public void onLeaveApp() {
                EMClient.getInstance().logout(false, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
            }
        });
    }

    public String getPhone() {
        UserInfoResultBean userInfoResultBean = UserUtils.getUserInfo(UserInfoResultBean.class);
        if (userInfoResultBean != null) {
            return userInfoResultBean.getPhone();
        } else {
            return "获取失败";
        }
    }

    public void getVersion(BaseActivity baseActivity) {
        UpdateUtils.checkUpdate(baseActivity, "site/get_version", "1", false);
    }

    @Override
    public void onConnected() {
        LogUtil.i(getPhone(), "环信", "链接成功");
        Log.i("EMConnectionListener", "onConnected");
        Log.i("环信", "connectToken =" + EMClient.getInstance().getAccessToken());
    }

    @Override
    public void onDisconnected(int error) {
        LogUtil.i(getPhone(), "环信", "断开链接：" + error);
        // 账号被移除或在其他设备登录时退出登录
        if (error == 207 || error == 217 || error == 206) {
            signOut(true);
            ToastUtils.showToast("账号已在其他设备登录");
        } else {
            if (NetUtils.hasNetwork(this)) {
                // 连接不到聊天服务器
                Log.i("huanxin999", "连接不到聊天服务器");
            } else {
                // 当前网络不可用，请检查网络设置
                Log.i("huanxin999", "当前网络不可用，请检查网络设置");
            }
        }
    }

    @Override
    public void onMessageReceived(final List<EMMessage> messages) {
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                for (int i = 0; i < messages.size(); i++) {
                    EMMessage message = messages.get(i);
                    Log.i("onMessageReceived", "收到消息--Type:" + message.getType().toString());
                    switch (message.getType()) {
                        case TXT:
                            txtMessageHandler(message);
                            break;
                    }
                    Log.i("onMessageReceived", messages.get(i).getBody().toString());
                }
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }.start();

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        Log.i("onCmdMessageReceived", "收到透传消息");
        LogUtil.i(App.getInstance().getPhone(), "环信", "消息--收到透传消息数量：" + messages.size());
        for (int i = 0; i < messages.size(); i++) {
            LogUtil.i(App.getInstance().getPhone(), "环信", "消息--透传消息：" + GsonUtils.gsonIntance().gsonToString(messages.get(i)));
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        Log.i("onMessageRead", "收到已读回执");
        LogUtil.i(App.getInstance().getPhone(), "环信", "消息--收到已读回执：" + messages.size());
        for (int i = 0; i < messages.size(); i++) {
            LogUtil.i(App.getInstance().getPhone(), "环信", "消息--已读回执：" + GsonUtils.gsonIntance().gsonToString(messages.get(i)));
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        Log.i("onMessageDelivered", "收到已送达回执");
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        Log.i("onMessageRecalled", "消息被撤回");
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        Log.i("onMessageChanged", "消息状态变动");
    }


    private void txtMessageHandler(final EMMessage message) {
        try {
            final BaseMessage baseMessage = GsonUtils.gsonIntance().gsonToBean(((EMTextMessageBody) message.getBody()).getMessage(), BaseMessage.class);
            if ("T".equals(baseMessage.getY())) {
                try {
                    BaseCMessage pullYiLanBeanMsg = GsonFactory.getSingletonGson().fromJson((((EMTextMessageBody) message.getBody()).getMessage()), BaseCMessage.class);
                    String jsonStr = pullYiLanBeanMsg.getC();
                    Log.e("txtMessageHandler", "jsonStr" + jsonStr);
                    BaseTransferBean bean = GsonFactory.getSingletonGson().fromJson(jsonStr, BaseTransferBean.class);
                    EventBus.getDefault().post(new SingleTalkNewMessageEvent(baseMessage.getF(), bean));
                    EventBus.getDefault().post(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("EaseMobService", "----------websocket--接受到消息异常  I:" + baseMessage.getI());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EaseMobService", "websocket--接收到消息异常 I= " + message.getBody().toString());
        }
    }

    public void playVoice(int resId) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        if (resId > 0) {
            AssetFileDescriptor file = getResources().openRawResourceFd(resId);
            //设置要播放的文件
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            //播放之前要进行设置流媒体的类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 等待播放片段准备完毕
            mediaPlayer.prepare();
            // 准备完毕触发，开始播放
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
            // 监听播放是否完成
            mediaPlayer.setOnCompletionListener(mp -> mediaPlayer.reset());
        }
    }

    //同步的
    public HashMap<String, PlayAudioBean> readAudioCache() {
        UserInfoResultBean userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        HashMap<String, PlayAudioBean> playAudioBeanHashMap = new HashMap<>();
        if (userInfo != null) {
            String playTaskCache = (String) SpUtils.getInstance().get("audio" + userInfo.getUuid(), "");
            if (!TextUtils.isEmpty(playTaskCache)) {
                Type type = new TypeToken<HashMap<String, PlayAudioBean>>() {
                }.getType();
                HashMap<String, PlayAudioBean> playTaskCacheHashMap = GsonUtils.gsonIntance().gsonToBean(playTaskCache, type);
                playAudioBeanHashMap = playTaskCacheHashMap;
            }
        }
        return playAudioBeanHashMap;
    }

    public void writeAudioCache(HashMap<String, PlayAudioBean> hashMap) {
        UserInfoResultBean userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        if (userInfo == null) {
            return;
        }
        if (hashMap != null && hashMap.size() > 0) {
            String json = GsonUtils.gsonIntance().gsonToString(hashMap);
            SpUtils.getInstance().put("audio" + userInfo.getUuid(), json);
        } else {
            SpUtils.getInstance().put("audio" + userInfo.getUuid(), "");
        }
    }

    public void addPlayAudio(final PlayAudioBean playAudio) {
        if (!audioHashMap.containsKey(playAudio.getId())) {
            audioHashMap.put(playAudio.getId(), playAudio);
            writeAudioCache(audioHashMap);
        }
        //创建一个计时器
        if (!timerHashMap.containsKey(playAudio.getId())) {
            long currentTimeMillis = System.currentTimeMillis();
            Log.i("PlayAudioBean", "addPlayAudio:" + playAudio.getId() + "curTime:" + currentTimeMillis + " playTime:" + playAudio.getTime());
            timerHashMap.put(playAudio.getId(), new CountDownTimer(playAudio.getTime() - currentTimeMillis, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.i("PlayAudioBean", "onTick:" + playAudio.getId());
                }

                @Override
                public void onFinish() {
                    Log.i("PlayAudioBean", "onFinish:" + playAudio.getId());
                    if (playAudio.getId().contains("into_car_3min") && !checkIsCalling()) {
                        // 播语音
                        MediaPlayerUtil.getInstance().playSound(App.getInstance(), R.raw.into_car_3min, new MediaPlayerUtil.MediaPlayerListener() {
                            @Override
                            public void OnPrepared(MediaPlayer media) {
                            }

                            @Override
                            public void OnCompletion(MediaPlayer media) {
                                removePlayAudio(playAudio.getId());
                            }

                            @Override
                            public void OnStop(MediaPlayer media) {
                                removePlayAudio(playAudio.getId());
                            }
                        });
                    } else {
                        removePlayAudio(playAudio.getId());
                    }
                }
            }.start());
        }
    }

    public void removePlayAudio(String id) {
        Log.i("PlayAudioBean", "removeTimer:" + id);
        if (timerHashMap.containsKey(id)) {
            timerHashMap.get(id).cancel();
            timerHashMap.remove(id);
        }
        Log.i("PlayAudioBean", "removeAudio :" + id);
        if (audioHashMap.containsKey(id)) {
            audioHashMap.remove(id);
            writeAudioCache(audioHashMap);
        }
    }


    /**
     * 登录成功
     */
    public void signIn() {
        audioHashMap = readAudioCache();
        freshRedDot();
        List<String> removeUuids = new ArrayList<>();
        for (Map.Entry<String, PlayAudioBean> audioBeanEntry : audioHashMap.entrySet()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (audioBeanEntry.getValue().getTime() > currentTimeMillis) {
                addPlayAudio(audioBeanEntry.getValue());
            } else {
                removeUuids.add(audioBeanEntry.getKey());
            }
        }
        for (String key : removeUuids) {
            audioHashMap.remove(key);
        }
        writeAudioCache(audioHashMap);
        removeUuids.clear();
        requestModuleSwitch(false, null);
    }


    /**
     * 注销
     */
    public void signOut() {
        signOut(false);
    }

    public void signOut(boolean back) {
        cancelIconNumNotification();
        EMClient.getInstance().logout(true, new EMCallBack() {//异步方法

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
            }
        });

        moduleSwitch = null;
        GuideRecordUtil.setCurrentValue(0);
        UserUtils.loginOut();
        for (Map.Entry<String, CountDownTimer> timerEntry : timerHashMap.entrySet()) {
            timerEntry.getValue().cancel();
        }
        timerHashMap.clear();
        UmHelper.INSTANCE.signOut();
        if (!back) {
            return;
        }
        // 启动登录页面
        Intent intent = new Intent(App.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startEMClient(final IActionWithParam<Boolean> callback) {
        retryCount = 0;
        loginEMClient(callback);
    }

    private void loginEMClient(final IActionWithParam<Boolean> callback) {
        LogUtils.iTag("huanxin999", "App 准备登录环信");
        if (EMClient.getInstance().isConnected()) {
            LogUtils.iTag("huanxin999", "环信已连接, 检查登录用户");
            if (UserUtils.getUserData() == null) {
                return;
            }
            if (!EMClient.getInstance().getCurrentUser().equals(UserUtils.getUserData().getUuid())) {
                LogUtils.iTag("huanxin999", "App 准备登录环信 不是当前用户退出");
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
            } else {
                LogUtils.iTag("huanxin999", "当前登录uuid = " + EMClient.getInstance().getCurrentUser());
            }
            return;
        }
        if (UserUtils.getUserData() == null) {
            return;
        }
        freshRedDot();
        LogUtils.iTag("huanxin999", "开始重新连接环信 登录");
        EMClient.getInstance().login(UserUtils.getUserData().getUuid(), "yilan2020", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                LogUtils.iTag("huanxin999", "App 环信登录 成功" + UserUtils.getUserData().getUuid());
                HMSPushHelper.getInstance().getHMSToken(App.getInstance());
                if (callback != null) {
                    callback.callback(true);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.iTag("huanxin999", "登录进行中………………");
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.iTag("huanxin999", "App 环信登录 error = " + message);
                if (code == 200) {
                    LogUtils.iTag("huanxin999", "此用户已登录……………………" + message);
                    HMSPushHelper.getInstance().getHMSToken(App.getInstance());
                    if (callback != null) {
                        callback.callback(true);
                    }
                } else {
                    if (retryCount < 5) {
                        retryCount++;
                        loginEMClient(callback);
                    } else {
                        if (callback != null) {
                            callback.callback(false);
                        }
                        try {
                            ToastUtils.showToast(message);
                        } catch (Exception e) {
                            Log.e("APPLICATION", e.getMessage());
                        }
                    }
                }
            }
        });
    }


    public void requestModuleSwitch(boolean isModuleCallPhone, IAction action) {
        Map<String, String> parms = new HashMap<>();
        if (UserUtils.isLogin()) {
            UserInfoResultBean userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
            parms.put("aid", "" + userInfo.getAid());
        } else {
            parms.put("aid", UserUtils.getLocationAdCode());
        }
        parms.put("lat", "" + UserUtils.getLat());
        parms.put("lng", "" + UserUtils.getLng());
        RxHttp.postForm("user/is_switch").addAll(parms)
                .asResponse(ModuleSwitchBean.class)
                .retry(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentObserver<ModuleSwitchBean>() {
                    @Override
                    public void onNext(ModuleSwitchBean bean) {
                        moduleSwitch = bean;
                        if (action != null) {
                            action.onNext();
                        }
                    }
                });

    }

    public ModuleSwitchBean.SwitchBean checkModuleSwitch(ModuleType moduleType) {
        ModuleSwitchBean.SwitchBean switchBean;
        if (moduleSwitch != null) {
            switch (moduleType) {
                case PaoTui:
                    switchBean = moduleSwitch.getPaotui();
                    break;
                case DaiJia:
                    switchBean = moduleSwitch.getDaijia();
                    break;
                case XianQuan:
                    switchBean = moduleSwitch.getXianquan();
                    break;
                case CZC:
                    switchBean = moduleSwitch.getChuzu();
                    break;
                case SFC:
                    switchBean = moduleSwitch.getPinche();
                    break;
                case YuYin:
                    switchBean = moduleSwitch.getYuyin();
                    break;
                case TouTiao:
                    switchBean = moduleSwitch.getToutiao();
                    break;
                case CARHOTLINE:
                    switchBean = moduleSwitch.getCar_hotline();
                    break;
                case JingDian:
                    switchBean = moduleSwitch.getJingdian();
                    break;
                case Shangchao:
                    switchBean = moduleSwitch.getChaoshi();
                    break;
                default:
                    switchBean = new ModuleSwitchBean.SwitchBean();
                    switchBean.setCode(0);
                    switchBean.setMsg("此模块本地区暂未开放");
                    break;
            }
            if (switchBean == null) {
                switchBean = new ModuleSwitchBean.SwitchBean();
                switchBean.setCode(0);
                switchBean.setMsg("此模块本地区暂未开放");
            }
        } else {
            switchBean = new ModuleSwitchBean.SwitchBean();
            switchBean.setCode(0);
            switchBean.setMsg("配置获取失败，请重试");
        }
        return switchBean;
    }

    public String get95128Phone() {
        return moduleSwitch.getHotline_number();
    }

    public boolean checkModuleSwitchBoolean(ModuleType moduleType) {
        return checkModuleSwitch(moduleType).getCode() == 1;
    }

    public CallParameterBean getCallCache() {
        return callParameterBean;
    }


    public boolean checkIsCalling() {
        return callParameterBean != null;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallPhoneTimeEvent(CallPhoneTimeEvent callPhoneTimeEvent) {
        if (callParameterBean != null && callPhoneTimeEvent != null) {
            callParameterBean.setCallTimeNum(callPhoneTimeEvent.getCallTimeNum());
            callParameterBean.setCallTimeStr(callPhoneTimeEvent.getCallTimeStr());
        }
    }
}
