package com.bririra.webrtc.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririra.webrtc.OnCallServiceCallBack;
import com.bririra.webrtc.R;
import com.bririra.webrtc.VoiceCallHelp;
import com.bririra.webrtc.bean.AutoClose;
import com.bririra.webrtc.bean.CallParameterBean;
import com.bririra.webrtc.bean.CallPhoneStatEvent;
import com.bririra.webrtc.bean.CallPhoneTimeEvent;
import com.bririra.webrtc.bean.CallStat;
import com.bririra.webrtc.bean.CallUiRefresh;
import com.bririra.webrtc.bean.FinishFloatingServiceEvent;
import com.bririra.webrtc.bean.StartFloatViewEvent;
import com.bririra.webrtc.service.VoiceCallService;
import com.bririra.webrtc.service.VoiceFloatingService;
import com.bririra.webrtc.utils.PermissionSettingUtils;
import com.ylyun.voicelib.utils.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 呼叫界面，包含接听
 */
@Route(path = "/webrtc/CallActivity")
public class CallActivity extends AppCompatActivity implements OnCallServiceCallBack {
    private final String TAG = getClass().getSimpleName();
    RelativeLayout mRlBgCall;
    ImageView mIvBackground;
    Button mBtnCallNarrow;
    ImageView mIvHeadIcon;
    TextView mTvDriverName;
    TextView mTvCallDuration;
    Button mBtnRefuseAndHangupAndCancel;
    TextView mTvRefuseAndHangupAndCancel;
    LinearLayout mLlRefuseAndHangupAndCancel;
    Button mBtnAnswerAndHf;
    TextView mTvAnswerAndHf;
    LinearLayout mLlAnswerAndHf;
    TextView mTvConnectTips;
    private String roomID;
    /**
     * Static, so the last state outlives this activity instance. It is kept in step with the call
     * cache by setCallStat.
     */
    private static CallStat callStat = CallStat.WAIT;
    private boolean mIsInitiator;
    private CallParameterBean callParameterBean;
    private String driverName;  //居民名字
    private String driverHeadimg;    //居民头像

    private MediaPlayer mMediaPlayer;
    public static final String RoomID = "roomId";
    private ServiceConnection mVoiceCallServiceConnection;
    private VoiceCallService.VoiceCallBinder mVoiceCallBinder;
    private VoiceCallService voiceCallService;
    private boolean isConnect;  //是否已经连接上了
    private int callTime;   //电话时长计数
    private Timer timer;
    private TimerTask timerTask;
    private boolean isHF = true;    //是不是免提
    private String voiceCallDurationStr = "00:01"; //电话时长 字符串
    private int voiceCallDurationNum;   //电话时长 数字

    /**
     * Created during field initialization on the main thread, so handleMessage runs there.
     */
    private Handler callDurationHandler = new Handler() {    //通话时长计时
        @Override
        public void handleMessage(Message msg) {
            freshTime();
        }
    };

    /**
     * 设置状态 并且发送广播
     * @param stat 状态
     */
    private static void setCallStat(CallStat stat) {
        // The event is posted sticky, so a subscriber that registers later (such as the floating
        // view) still gets the latest state. When this is called on the main thread, this
        // activity's MAIN-mode onCallPhoneStatEvent runs before this method returns, so its side
        // effects (messages sent, cache cleared, finish) happen right away.
        callStat = stat;
        if (VoiceCallHelp.getInstance().getCallCache() != null) {
            VoiceCallHelp.getInstance().getCallCache().setCallStat(stat);
        }
        EventBus.getDefault()
                .postSticky(new CallPhoneStatEvent(stat, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_call);
        EventBus.getDefault().register(this);
        // Views must be bound before setCallStat further down, because the stat event handler
        // writes to these views.
        initFindView();
        callParameterBean = VoiceCallHelp.getInstance().getCallCache();
        if (callParameterBean == null){
            ToastUtils.showShort("获取语音通话信息出错");
            // isfinish is set before finish() so onPause does not show the floating view or move
            // the task back.
            isfinish = true;
            finish();
            return;
        }
        Log.e(TAG,"传递过来的信息 callParameterBean = " + callParameterBean.toString());
        roomID = callParameterBean.getRoomId();
        if (roomID.equals("")) {
            ToastUtils.showShort("获取语音通话出错");
            isfinish = true;
            finish();
            return;
        }
        // One connection object serves the caller's immediate bind, the manual answer and
        // autoConnect. Registering the callback on connect is what routes service events to this
        // activity.
        mVoiceCallServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // 绑定成功后，取得VoiceCallService提供的中间人对象mVoiceCallBinder
                mVoiceCallBinder = (VoiceCallService.VoiceCallBinder) service;
                voiceCallService = mVoiceCallBinder.getService();
                Log.e("VoiceCallService", "VoiceCallService is connected");
                voiceCallService.setOnCallServiceCallBack(CallActivity.this);
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                Log.e("VoiceCallService", "LocalService is disconnected");
            }
        };
        mIsInitiator = callParameterBean.isInitiator();
        if (mIsInitiator) {  //是发起者

            Intent intent = new Intent(this, VoiceCallService.class);
            intent.putExtra(RoomID, roomID);
            // Only the caller binds at once. The receiver binds when it answers, or in
            // autoConnect.
            bindService(intent, mVoiceCallServiceConnection, Context.BIND_AUTO_CREATE);
            Log.e(TAG, "是发起者");

            setCallStat(CallStat.WAIT);
            new Thread(this::statTime).start();
        } else {    //是接听者
            setCallStat(CallStat.INVITED);
            new Thread(this::statTime).start();
            Log.e(TAG, "是接听者");
            // In auto mode the receiver is shown a waiting-style screen with no answer button, and
            // it connects by itself after 1000 ms.
            if (callParameterBean.auto){
                mTvCallDuration.setText("正在等待对方接受邀请");
                mLlAnswerAndHf.setVisibility(View.GONE);
                mTvRefuseAndHangupAndCancel.setText("取消");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoConnect();
                    }
                }, 1000);
            }
        }
        startMediaPlayer();
        initView();
        initClickListner();
    }

    /**
     * 自动接听：绑定通话服务并置为已连接状态
     */
    void autoConnect() {
        mTvConnectTips.setVisibility(View.VISIBLE);
        Intent intent = new Intent(CallActivity.this, VoiceCallService.class);
        intent.putExtra(RoomID, roomID);
        CallActivity.this.bindService(intent, mVoiceCallServiceConnection,
                Context.BIND_AUTO_CREATE);
        // The UI goes to CONNECTED before the service reports onConnected. isConnect stays false
        // until then, so pressing the red button in that window is taken as a reject.
        setCallStat(CallStat.CONNECTED);
        Log.e(TAG,"选择了自动接听");
    }

    /**
     * 初始化
     */
    public void initFindView() {
        mRlBgCall = findViewById(R.id.rl_bg_call);
        mIvBackground = findViewById(R.id.ivBackground);
        mBtnCallNarrow = findViewById(R.id.btn_call_narrow);
        mIvHeadIcon = findViewById(R.id.iv_head_icon);
        mTvDriverName = findViewById(R.id.tv_driver_name);
        mTvCallDuration = findViewById(R.id.tv_call_duration);
        mBtnRefuseAndHangupAndCancel = findViewById(R.id.btn_refuse_and_hangup_and_cancel);
        mTvRefuseAndHangupAndCancel = findViewById(R.id.tv_refuse_and_hangup_and_cancel);
        mLlRefuseAndHangupAndCancel = findViewById(R.id.ll_refuse_and_hangup_and_cancel);
        mBtnAnswerAndHf = findViewById(R.id.btn_answer_and_hf);
        mTvAnswerAndHf = findViewById(R.id.tv_answer_and_hf);
        mLlAnswerAndHf = findViewById(R.id.ll_answer_and_hf);
        mTvConnectTips = findViewById(R.id.tv_connecttips);
    }

    /**
     * 初始化UI
     */
    private void initView() {
        mTvDriverName.setText(callParameterBean.getDriverName());
        driverHeadimg = callParameterBean.getDriverHeadimg();
        Glide.with(this).load(driverHeadimg).transform(new RoundedCorners(SizeUtils.dp2px(10)))
                .into(mIvHeadIcon);
        // The same image is loaded three times: a rounded head icon, the root layout background,
        // and the background image view.
        Glide.with(this).load(driverHeadimg).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                    @Nullable Transition<? super Drawable> transition) {
                mRlBgCall.setBackground(resource);
            }
        });
        Glide.with(this).load(driverHeadimg).into(mIvBackground);
    }

    /**
     * 事件监听
     */
    public void initClickListner() {
        // Debouncing drops rapid repeat clicks on these buttons.
        ClickUtils.applySingleDebouncing(new View[]{mBtnCallNarrow,
                mBtnRefuseAndHangupAndCancel, mBtnAnswerAndHf}, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBtnCallNarrow) {  //缩小悬浮窗
                    miniActivity();
                } else if (v == mBtnRefuseAndHangupAndCancel) { //拒接 或者 挂断 或者 取消
                    disconnect();
                    stopMediaPlayer();
                    // Connected means hangup. Not connected means reject for the receiver, or
                    // cancel for the caller.
                    if (isConnect) {    //如果连上了  那么就是挂断
                        setCallStat(CallStat.HANGUP);
                    } else if (!mIsInitiator && !isConnect) {    //如果是接听方，并且没有连上
                        setCallStat(CallStat.REJECTCALL);
                    } else if (mIsInitiator && !isConnect) { //如果是发起方，并且也没有连上
                        setCallStat(CallStat.CANCEL);
                    }
                    finish();
                } else if (v == mBtnAnswerAndHf) {
                    // Speaker switching is only possible after onConnected, which comes from the
                    // bound service.
                    if (isConnect) { //说明已经连通了
                        if (isHF) { //关闭免提
                            mBtnAnswerAndHf.setBackgroundResource(R.mipmap.yyth_ic_hf1);
                            voiceCallService.changeToincall(false); //false代表听筒
                            isHF = false;
                            ToastUtils.showShort("声音将通过听筒播放");
                        } else { //开启免提
                            mBtnAnswerAndHf.setBackgroundResource(R.mipmap.yyth_ic_hf2);
                            voiceCallService.changeToincall(true); //true代表扬声器
                            isHF = true;
                            ToastUtils.showShort("声音将通过扬声器播放");
                        }
                    } else {
                        // The answer button is hidden for the caller (the WAIT state hides it),
                        // and this check keeps a caller from binding here.
                        if (!mIsInitiator) { //说明是接听方并且还没有连通
                            mTvConnectTips.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(CallActivity.this, VoiceCallService.class);
                            intent.putExtra(RoomID, roomID);
                            CallActivity.this.bindService(intent, mVoiceCallServiceConnection,
                                    Context.BIND_AUTO_CREATE);
                            setCallStat(CallStat.CONNECTED);
                            Log.e(TAG,"选择了接听");
                        }
                    }
                }
            }
        });
    }

    /**
     * Set after the overlay settings screen is launched. onPause and showFloatWindow check it so
     * that screen does not trigger minimizing again.
     */
    private boolean requestOverlayPermission;
    private final int REQUEST_CODE_OVERLAY_PERMISSION = 1006;

    @Override
    protected void onResume() {
        super.onResume();
        // The activity itself shows the call, so the floating view is hidden while it is in front.
        hideFloatingView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen during a call turns into the floating window. This is skipped while
        // the overlay settings screen is being opened, and when the activity is finishing itself.
        if (!requestOverlayPermission && !isfinish) {
            if (checkPermission()) {
                showFloatingView();
                moveTaskToBack(true);
            }
        }
    }

    /**
     * 缩小至悬浮窗
     */
    private void miniActivity() {
        // Without the permission, a dialog leads to the settings screen and the call view stays in
        // place.
        if (checkPermission()) {
            showFloatWindow();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_float_tip);
            dialog.findViewById(R.id.tv_tips_dialog_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionSettingUtils.GoToSetting(CallActivity.this);
                }
            });
            dialog.findViewById(R.id.tv_tips_dialog_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 检测权限
     */
    private boolean checkPermission() {
        boolean result = true;
        // Below Android M there is no runtime overlay permission, so the result stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.i("Build.VERSION.SDK_INT", Build.VERSION.SDK_INT + "");
            // On this manufacturer, background start permission is also needed; canBackgroundStart
            // currently returns true.
            if(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
                result = Settings.canDrawOverlays(this) && canBackgroundStart(this);
            }else {
                result = Settings.canDrawOverlays(this);
            }
        }
        return result;
    }

    /**
     * 显示悬浮窗
     */
    private void showFloatWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                showFloatingView();
                moveTaskToBack(true);
                Log.e(TAG, "本界面退到后台");
            } else if (!requestOverlayPermission) {
                try {
                    // This is the standard overlay permission settings action. The package: URI
                    // opens this app's own entry.
                    Intent intent = new Intent("android.settings" +
                            ".action.MANAGE_OVERLAY_PERMISSION");
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent,
                            REQUEST_CODE_OVERLAY_PERMISSION);
                    requestOverlayPermission = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            showFloatingView();
            ToastUtils.showShort("语音通话已退到后台继续进行");
            moveTaskToBack(true);
            Log.e(TAG, "本界面退到后台");
        }
    }

    /**
     * 显示悬浮窗服务
     */
    private void showFloatingView() {
        // If the floating service is already running, it is told by event to show. Otherwise,
        // starting it shows the view.
        if (VoiceFloatingService.isStart) { //如果开启 那么发送广播显示
            EventBus.getDefault().post(new StartFloatViewEvent(true));
        } else {
            startService(new Intent(this, VoiceFloatingService.class));
        }
    }

    /**
     * 销毁或者隐藏悬浮窗
     */
    public void hideFloatingView() {
        if (VoiceFloatingService.isStart) { //如果已经开启
            EventBus.getDefault().post(new StartFloatViewEvent(false));
        }
    }

    /**
     * 播放铃声
     */
    private void startMediaPlayer() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.voice_call_sound);
        // Loops until stopMediaPlayer. The ring starts for both caller and receiver.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    /**
     * 关闭铃声
     */
    private void stopMediaPlayer() {
        if (mMediaPlayer != null) {
            // Release, then null, so the many repeated stop calls become no-ops.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 设置沉浸式 状态栏
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.setLightStatusBar(this, true, true);
        }
    }

    /**
     * 开启计时 计算通话时间
     */
    private void statTime() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's thread. Ticks are forwarded to the main-thread
                // handler because freshTime updates UI and may finish the activity. The null check
                // drops ticks that come after onDestroy.
                if (callDurationHandler != null) {
                    callDurationHandler.sendEmptyMessage(0);
                }
            }
        };
        if (timer != null) {
            // The first tick comes at 1 s, then one every 1 s.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * 停止计时
     */
    private void stopTime() {
        // A cancelled Timer cannot be scheduled again.
        if (timer != null){
            timer.cancel();
        }
    }

    /**
     * 计时每秒刷新一次
     */
    private void freshTime() {
        // callTime counts ticks of the one-second timer. The timer is stopped in onConnected, so
        // it measures ringing time only. The checks use ==, so each fires once: the caller gets a
        // hint at 15 s and gives up at 45 s; the receiver closes at 50 s.
        callTime++;
        if (mIsInitiator){    //主叫方
            if (callTime == 15){    //如果超过15秒对方还未连接 那么提示对方可能不方便接电话
                ToastUtils.showShort("对方可能不方便接听电话，建议稍后再试哦");
            } else if (callTime == 45){  //超过45秒 对方未接听  自动断开
                stopTime();
                disconnect();
                stopMediaPlayer();
                // The OTHER_NO_ANSWER handler does not finish the activity, so it is finished
                // here.
                setCallStat(CallStat.OTHER_NO_ANSWER);
                isfinish = true;
                finish();
            }
        }else{  //接听方 不做点击操作  50秒后取消
            if (callTime == 50) {
                stopTime();
                stopMediaPlayer();
                setCallStat(CallStat.RECEIVER_UNCONNECT_FINISH);
                isfinish = true;
                finish();
            }
        }
    }

    @Override
    public void onWait(String chientid) {
        // Off the main thread, the state is set to WAIT, then re-announced after 1000 ms only if
        // nothing changed it in the meantime. On the main thread, only the client id is sent.
        if (Looper.myLooper() != Looper.getMainLooper()) {  //子线程
            new Handler(Looper.getMainLooper()).post(() -> {
                callStat = CallStat.WAIT;
            });
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (callStat == CallStat.WAIT) {
                    setCallStat(CallStat.WAIT);
                }
            }, 1000);
        } else { //主线程 直接推送
            VoiceCallHelp.getInstance().sendVoiceCallClientId(roomID, chientid);
        }
    }

    /**
     * 只针对接听方
     * @param chientid
     */
    @Override
    public void onInvited(String chientid) {
        // Caller ignores this.
        if (!mIsInitiator) {
            // Comes only after answering (the callee binds the service then): the screen stays connected.
            callStat = CallStat.CONNECTED;
            VoiceCallHelp.getInstance().sendVoiceCallClientId(roomID, chientid);
        }
    }

    @Override
    public void onConnected() {
        // Stopping the timer keeps the 45 s and 50 s timeouts from ending a call that is already
        // connected.
        stopTime();
        mTvConnectTips.setVisibility(View.GONE);
        setCallStat(CallStat.CONNECTED);
        isConnect = true;
        VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID, VoiceCallHelp.THROUGH_TO,
                "已接通", 0);
    }

    /**
     * 本端拒接
     */
    @Override
    public void rejectCall() {
        stopMediaPlayer();
    }

    @Override
    public void onChannelClose() {
        Log.e(TAG, "onChannelClose");
        stopMediaPlayer();
    }

    @Override
    public void onIceDisconnected() {
        Log.e(TAG, "onIceDisconnected");
        // If the call cache is still set, this is handled as a hangup, which sends HUNG_UP and
        // finishes. If the cache was already cleared, the call had ended, so the screen just
        // closes.
        if (VoiceCallHelp.getInstance().getCallCache() != null) {
            setCallStat(CallStat.HANGUP);
        } else {
            isfinish = true;
            finish();
            stopMediaPlayer();
        }
    }

    @Override
    public void onError(String descripton) {
        Log.e(TAG, "连接出错: " + descripton);
        // The cache check keeps an error that arrives after the call has ended from posting a new
        // state. "FULL" is the description for a full room.
        if (VoiceCallHelp.getInstance().getCallCache() != null) {
            if (descripton.equals("FULL")){  //当前房间已满
                ToastUtils.showShort("当前房间已满");
            }
            setCallStat(CallStat.RECEIVER_UNCONNECT_ERROR);
        }
        disconnect();
        stopMediaPlayer();
    }
    private boolean isfinish;

    /**
     * 断开连接 主动断开
     */
    private void disconnect() {
        if (voiceCallService != null) {
            voiceCallService.disconnectFromRoom();
        }
        stopMediaPlayer();
    }


    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // Back minimizes the call instead of ending it; returning true consumes the key.
                miniActivity();
                return true;
        }
        return super.onKeyDown(keycode, event);
    }

    @Override
    protected void onDestroy() {
        stopMediaPlayer();
        // Asks the floating view to close. Unbinding is done only once onServiceConnected has set
        // voiceCallService.
        EventBus.getDefault().post(new FinishFloatingServiceEvent());
        EventBus.getDefault().unregister(this);
        if (voiceCallService != null) {
            this.unbindService(mVoiceCallServiceConnection);
        }
        // Nulling the handler makes the Timer task ignore any tick that comes late.
        if (callDurationHandler != null) {
            callDurationHandler.removeMessages(0);
            callDurationHandler = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallUiRefresh event) {
        // Numeric status codes from the other side: 2 stops the ring and timer; 3, 4, 5 and 6 post
        // a terminal state, clear the cache and finish; 7 only shows a toast. onCallPhoneStatEvent
        // has no case for the OTHER_* and NO_ANSWER states, so all their teardown is done here.
        switch (event.voiceCallStatus) {    //接收邀请的那边 收到这个消息
            case 2:
                stopTime();
                stopMediaPlayer();
                break;
            case 3:
                setCallStat(CallStat.OTHER_CANCEL);
                ToastUtils.showShort("对方已取消");
                disconnect();
                stopMediaPlayer();
                VoiceCallHelp.getInstance().setCallCache(null);
                isfinish = true;
                finish();
                break;
            case 4:    //对方拒绝
                setCallStat(CallStat.OTHER_REJECTCALL);
                ToastUtils.showShort("对方已拒接");
                disconnect();
                stopMediaPlayer();
                VoiceCallHelp.getInstance().setCallCache(null);
                isfinish = true;
                finish();
                break;
            case 5: //漫长未接听
                setCallStat(CallStat.NO_ANSWER);
                ToastUtils.showShort("语音通话未接听");
                disconnect();
                stopMediaPlayer();
                VoiceCallHelp.getInstance().setCallCache(null);
                isfinish = true;
                finish();
                break;
            case 6:
                setCallStat(CallStat.OTHER_HANGUP);
                ToastUtils.showShort("对方已挂断");
                stopTime();
                disconnect();
                stopMediaPlayer();
                VoiceCallHelp.getInstance().setCallCache(null);
                isfinish = true;
                finish();
                break;
            case 7: //时长用完
                ToastUtils.showShort("通话时长已用尽");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallPhoneTimeEvent(CallPhoneTimeEvent callPhoneTimeEvent) {
        // Kept so the HANGUP message can report the call length.
        mTvCallDuration.setText(callPhoneTimeEvent.getCallTimeStr());
        this.voiceCallDurationNum = callPhoneTimeEvent.getCallTimeNum();
        this.voiceCallDurationStr = callPhoneTimeEvent.getCallTimeStr();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallPhoneStatEvent(CallPhoneStatEvent callPhoneStatEvent) {
        switch (callPhoneStatEvent.getCallStat()) {
            case WAIT:
                mTvCallDuration.setText("正在等待对方接受邀请");
                mLlAnswerAndHf.setVisibility(View.GONE);
                mTvRefuseAndHangupAndCancel.setText("取消");
                break;
            case INVITED:
                mTvCallDuration.setText("邀请您语音通话");
                mLlAnswerAndHf.setVisibility(View.VISIBLE);
                mTvRefuseAndHangupAndCancel.setText("拒接");
                mTvAnswerAndHf.setText("接听");
                break;
            // On connect, audio switches to the earpiece and isHF is reset to match the hf1 icon,
            // so the next tap turns the speaker on.
            case CONNECTED:
                stopMediaPlayer();
                mTvRefuseAndHangupAndCancel.setText("挂断");

                mLlAnswerAndHf.setVisibility(View.VISIBLE);
                mBtnAnswerAndHf.setBackgroundResource(R.mipmap.yyth_ic_hf1);
                mTvAnswerAndHf.setText("免提");
                // In the answer paths, CONNECTED is set right after bindService, usually before
                // onServiceConnected has run, so the service can still be null here.
                if (voiceCallService != null) {
                    voiceCallService.changeToincall(false); //false代表听筒
                }
                isHF = false;
                VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID,
                        VoiceCallHelp.THROUGH_TO, "已接通", 0);
                break;
            case REJECTCALL:
                ToastUtils.showShort("语音通话已拒接");
                VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID,
                        VoiceCallHelp.REFUSE_TO_ANSWER, "已拒接", 0);
                VoiceCallHelp.getInstance().setCallCache(null);
                isfinish = true;
                break;
            case HANGUP:
                ToastUtils.showShort("语音通话已挂断");
                // The hangup message carries the last duration received from CallPhoneTimeEvent,
                // or "00:01" and 0 if none arrived.
                VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID,
                        VoiceCallHelp.HUNG_UP, "通话时长 " + voiceCallDurationStr
                        , voiceCallDurationNum);
                VoiceCallHelp.getInstance().setCallCache(null);
                stopMediaPlayer();
                mTvCallDuration.setText("电话已挂断");
                disconnect();
                isfinish = true;
                finish();
                break;
            case CANCEL:
                ToastUtils.showShort("语音通话已取消");
                VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID,
                        VoiceCallHelp.CANCELLED, "已取消", 0);
                VoiceCallHelp.getInstance().setCallCache(null);
                stopMediaPlayer();
                isfinish = true;
                finish();
                break;
            // This case does not finish the activity; freshTime does that after posting the state.
            case OTHER_NO_ANSWER:
                ToastUtils.showShort("对方无应答");
                VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID,
                        VoiceCallHelp.NO_ANSWER_FOR_A_LONG_TIME, "对方无应答"
                        , 0);
                VoiceCallHelp.getInstance().setCallCache(null);
                break;
            case RECEIVER_UNCONNECT_ERROR:
                ToastUtils.showShort("对方已取消");
                VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID,
                        VoiceCallHelp.RECEIVER_UNCONNECT_ERROR, "对方已取消"
                        , 0);
                VoiceCallHelp.getInstance().setCallCache(null);
                stopMediaPlayer();
                isfinish = true;
                finish();
                break;
            case RECEIVER_UNCONNECT_FINISH:
                ToastUtils.showShort("语音通话未接听");
                VoiceCallHelp.getInstance().sendVoiceCallMessage(roomID,
                        VoiceCallHelp.RECEIVER_UNCONNECT_FINISH, "未接听", 0);
                VoiceCallHelp.getInstance().setCallCache(null);
                stopMediaPlayer();
                isfinish = true;
                finish();
                break;
            // An error state only shows a toast; the screen stays open.
            case ERROR:
                ToastUtils.showShort("电话出错");
                break;
        }
    }

    /**
     * 小米后台启动权限检测，目前始终视为允许
     */
    private boolean canBackgroundStart(Context context) {
        return true;
    }

    //收到自动关闭事件时挂断并关闭界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoClose(AutoClose event){
        // Ends the call and closes the screen without posting a state.
        disconnect();
        stopMediaPlayer();
        isfinish = true;
        finish();
    }
}
