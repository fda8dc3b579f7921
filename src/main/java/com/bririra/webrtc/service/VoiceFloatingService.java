package com.bririra.webrtc.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bririra.webrtc.activity.CallActivity;
import com.bririra.webrtc.bean.CallPhoneTimeEvent;
import com.bririra.webrtc.bean.FinishFloatingServiceEvent;
import com.bririra.webrtc.bean.StartFloatViewEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The minimized call: a small window over other apps (needs the overlay permission) with the call
 * time; a tap brings the call screen back. Shown when started, then shown/hidden by
 * StartFloatViewEvent; stops on FinishFloatingServiceEvent.
 */
public class VoiceFloatingService extends Service {
    public static boolean isStart;
    private WindowManager windowManager;
    private TextView floatView;

    @Override
    public void onCreate() {
        super.onCreate();
        isStart = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = new TextView(this);
        floatView.setText("语音通话");
        floatView.setPadding(24, 24, 24, 24);
        floatView.setBackgroundColor(0xCC89B92A);
        floatView.setTextColor(0xFFFFFFFF);
        floatView.setOnClickListener(v -> startActivity(new Intent(this, CallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(floatView, lp);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShow(StartFloatViewEvent event) {
        floatView.setVisibility(event.show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTime(CallPhoneTimeEvent event) {
        floatView.setText(event.getCallTimeStr());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishFloatingServiceEvent event) {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        windowManager.removeView(floatView);
        isStart = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
