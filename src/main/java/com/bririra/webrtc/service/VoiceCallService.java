/*
 * Runs a WebRTC voice call as a bound Android service. Binding with a roomId extra builds the
 * signaling client and the peer connection factory and then joins the room. Signaling callbacks
 * drive the offer/answer and ICE exchange, while peer connection callbacks send local SDP and
 * candidates back out through signaling. Callbacks that arrive off the main thread are re-posted
 * to the main looper, so shared fields such as the clients and signalingParameters are touched
 * from one thread. Once ICE connects, a one-second Timer counts call seconds and posts
 * CallPhoneTimeEvent through EventBus; channel close and service destruction stop the timer and
 * then release signaling, the peer connection and audio in turn.
 */
package com.bririra.webrtc.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.bririra.webrtc.OnCallServiceCallBack;
import com.bririra.webrtc.bean.CallPhoneTimeEvent;
import com.ylyun.voicelib.web_rtc.AppRTCAudioManager;
import com.ylyun.voicelib.web_rtc.AppRTCClient;
import com.ylyun.voicelib.web_rtc.PeerConnectionClient;
import com.ylyun.voicelib.web_rtc.RoomConnectionParameters;
import com.ylyun.voicelib.web_rtc.SignalingEvents;
import com.ylyun.voicelib.web_rtc.SignalingParameters;
import com.ylyun.voicelib.web_rtc.WebSocketRTCClient;

import java.text.DecimalFormat;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

/**
 * Acts as its own SignalingEvents and PeerConnectionEvents listener, so both clients call back
 * into the methods below.
 */
public class VoiceCallService extends Service implements SignalingEvents, PeerConnectionClient.PeerConnectionEvents {

    private final String TAG = getClass().getSimpleName();
    public final static String CACHE = "cache_info";

    /**
     * Signaling server base, passed together with the room id to RoomConnectionParameters in
     * onBind.
     */
    private final String URL2 = "https://rtc.example";

    /**
     * Signaling client; disconnectAll sets it to null, after which the send paths in the peer
     * connection callbacks skip their work.
     */
    private AppRTCClient appRtcClient;
    private RoomConnectionParameters roomConnectionParameters;
    /**
     * Obtained through PeerConnectionClient.getInstance in onBind, then closed and cleared by
     * disconnectAll; the remote-side callbacks return early when it is null.
     */
    private PeerConnectionClient peerConnectionClient;
    /**
     * Set when the room is joined; onLocalDescription and onRemoteDescription read its initiator
     * flag to choose between offer and answer, so they expect onConnectedToRoom to have run first.
     */
    private SignalingParameters signalingParameters;


    private boolean iceConnected;
    /**
     * Set only when setup in onBind throws; it blocks callConnected and makes
     * setOnCallServiceCallBack report an error.
     */
    private boolean isError;

    /**
     * May be null until a bound client calls setOnCallServiceCallBack; most callbacks check for
     * that.
     */
    private OnCallServiceCallBack mOnCallServiceCallBack;
    /**
     * Created in startCall after the room request; stopped on unbind and released by
     * disconnectAll.
     */
    private AppRTCAudioManager audioManager;


    private Timer timer;
    private TimerTask timerTask;

    /**
     * Elapsed call seconds, raised by one on each timer tick in freshTime.
     */
    private int callTime;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The room to join comes from the binding intent.
        String roomId = intent.getStringExtra("roomId");

        // The service passes itself as the signaling listener.
        appRtcClient = new WebSocketRTCClient(this);
        try {
            roomConnectionParameters = new RoomConnectionParameters(URL2, roomId, false);
            peerConnectionClient = PeerConnectionClient.getInstance();
            // The factory is built before startCall joins the room, so it already exists when
            // onConnectedToRoom creates the peer connection.
            peerConnectionClient.createPeerConnectionFactory(VoiceCallService.this, PeerConnectionClient.PeerConnectionParameters.createDefault(), this);
            //建立链接
            startCall();
        } catch (Throwable e) {
            // Any failure during setup is printed and marks the service as in error; the callback is
            // told once it is set. The binder below is still returned.
            e.printStackTrace();
            isError = true;
        }

        return new VoiceCallBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "语音服务已解绑");
        if (audioManager != null) {
            // Only audio is stopped on unbind; the signaling and peer connection clients stay
            // alive until disconnectAll runs.
            audioManager.stop();
        }
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        // The timer is stopped before teardown, so no further ticks are posted once the clients
        // are released.
        stopTime();
        disconnectAll();
        super.onDestroy();
    }

    public class VoiceCallBinder extends Binder {
        /**
         * Gives a client bound in the same process direct access to this service, for example to
         * set the callback.
         */
        public VoiceCallService getService() {
            return VoiceCallService.this;
        }
    }

    @SuppressLint("WrongConstant")
    private void startCall() {
        Log.e("WEB_RTC", "准备连接信令服务器");
        try {
            // The join result comes back later through onConnectedToRoom.
            appRtcClient.connectToRoom(roomConnectionParameters);

            // Create and audio manager that will take care of audio routing,
            // audio modes, audio device enumeration etc.
            audioManager = AppRTCAudioManager.create(this);
            // Store existing audio settings and change audio mode to
            // MODE_IN_COMMUNICATION for best possible VoIP performance.
            // Start AppRTCAudioManager.
            audioManager.start(this::onAudioManagerDevicesChanged);
        } catch (Throwable throwable) {
            // A failure here only shows a toast; isError is not set, so the callback is not told.
            ToastUtils.showShort("连接错误");
        }
    }

    // 如果连接上了
    private void callConnected() {
        // Proceeds only while a peer connection exists and setup in onBind did not fail.
        if (peerConnectionClient != null && !isError) {
            mOnCallServiceCallBack.onConnected();
            // Any running timer is cancelled first, so only one timer counts seconds.
            stopTime();
            new Thread(() -> statTime()).start();
            // Asks for stats reports every 1000 ms; they arrive in onPeerConnectionStatsReady.
            peerConnectionClient.enableStatsEvents(true, 1000);
        } else {
            Log.w("WEB_RTC", "Call is connected in closed or error state");
        }
    }

    /**
     * Listener handed to audioManager.start; it only logs the selected and available devices.
     */
    private void onAudioManagerDevicesChanged(
            final AppRTCAudioManager.AudioDevice device, final Set<AppRTCAudioManager.AudioDevice> availableDevices) {
        Log.e("WEB_RTC", "onAudioManagerDevicesChanged: " + availableDevices + ", "
                + "selected: " + device);
    }

    @Override
    public void onConnectedToRoom(SignalingParameters params) {
        // The callback hears onWait with an empty id right away, before the role is known.
        if (mOnCallServiceCallBack != null) {
            mOnCallServiceCallBack.onWait("");
        }
        Log.e(TAG, "onConnectedToRoom:params = " + params);
        // This and the other callbacks below do their work only when invoked off the main thread,
        // by posting it to the main looper; when called on the main thread they only log.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                signalingParameters = params;
                // The peer connection must exist before either an offer is created or a remote
                // description is set.
                peerConnectionClient.createPeerConnection(params);
                // The initiator creates the offer, and onLocalDescription later sends it with
                // sendOfferSdp.
                if (signalingParameters.initiator) {
                    // Create offer. Offer SDP will be sent to answering client in
                    // PeerConnectionEvents.onLocalDescription event.
                    if (mOnCallServiceCallBack != null) {
                        mOnCallServiceCallBack.onWait(params.clientId);
                    }

                    peerConnectionClient.createOffer();
                } else {
                    if (mOnCallServiceCallBack != null) {
                        mOnCallServiceCallBack.onInvited(params.clientId);
                    }
                    // An offer already stored in the room is applied before the answer is created,
                    // because an answer needs the remote description.
                    if (params.offerSdp != null) {
                        peerConnectionClient.setRemoteDescription(params.offerSdp);
                        peerConnectionClient.createAnswer();
                    }
                    // Candidates stored with the room are added after the offer has been applied.
                    if (params.iceCandidates != null) {
                        // Add remote ICE candidates from room.
                        for (IceCandidate iceCandidate : params.iceCandidates) {
                            peerConnectionClient.addRemoteIceCandidate(iceCandidate);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRemoteDescription(SessionDescription sdp) {
        Log.e(TAG, "onRemoteDescription：sdp = " + sdp.description);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (peerConnectionClient == null) {
                    Log.e("WEB_RTC", "Received remote SDP for non-initilized peer connection.");
                    return;
                }
                try {
                    peerConnectionClient.setRemoteDescription(sdp);
                    // Only the answering side replies; for the initiator this SDP is the answer to
                    // its own offer and needs no further step.
                    if (!signalingParameters.initiator) {
                        // Create answer. Answer SDP will be sent to offering client in
                        // PeerConnectionEvents.onLocalDescription event.
                        peerConnectionClient.createAnswer();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onRemoteIceCandidate(IceCandidate candidate) {
        Log.e(TAG, "onRemoteIceCandidate：candidate = " + candidate);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (peerConnectionClient == null) {
                    Log.e("WEB_RTC", "Received ICE candidate for a non-initialized peer connection.");
                    return;
                }
                try {
                    // Errors from adding a candidate are printed and the call continues.
                    peerConnectionClient.addRemoteIceCandidate(candidate);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {
        Log.e(TAG, "onRemoteIceCandidatesRemoved：candidates = " + candidates);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (peerConnectionClient == null) {
                    Log.e("WEB_RTC", "Received ICE candidate removals for a non-initialized peer connection.");
                    return;
                }
                try {
                    peerConnectionClient.removeRemoteIceCandidates(candidates);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onChannelClose() {
        Log.e(TAG, "onChannelClose");


        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // The timer is stopped, and every client is released and the service stopped,
                // before the callback learns that the channel closed.
                stopTime();

                disconnectAll();
                if (mOnCallServiceCallBack != null) {
                    mOnCallServiceCallBack.onChannelClose();
                }


            });
        }
    }

    @Override
    public void onChannelError(String description) {
        Log.e(TAG, "onChannelError：description = " + description);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // Only reports the error; nothing is torn down here.
                if (mOnCallServiceCallBack != null) {
                    mOnCallServiceCallBack.onError(description);
                }
            });
        }
    }

    // --------- PeerConnectionEvents ---------

    @Override
    public void onLocalDescription(SessionDescription sdp) {
        Log.e(TAG, "onLocalDescription：sdp = " + sdp.description);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (appRtcClient != null) {
                    // The role stored by onConnectedToRoom decides whether the local SDP goes out
                    // as an offer or as an answer.
                    if (signalingParameters.initiator) {
                        appRtcClient.sendOfferSdp(sdp);
                    } else {
                        appRtcClient.sendAnswerSdp(sdp);
                    }
                }
            });
        }
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        Log.e(TAG, "onIceCandidate：candidate = " + candidate);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (appRtcClient != null) {
                    // Each local candidate is relayed to the other side through signaling.
                    appRtcClient.sendLocalIceCandidate(candidate);
                }
            });
        }
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        Log.e(TAG, "onIceCandidatesRemoved：candidates = " + candidates);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (appRtcClient != null) {
                    appRtcClient.sendLocalIceCandidateRemovals(candidates);
                }
            });
        }
    }

    @Override
    public void onIceConnected() {
        Log.e(TAG, "onIceConnected");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // The flag is set before callConnected starts the timer.
                iceConnected = true;
                callConnected();
            });
        }
    }

    @Override
    public void onIceDisconnected() {
        Log.e(TAG, "onIceDisconnected");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // Only the flag and the callback change here; the call timer is left as it is.
                iceConnected = false;
                if (mOnCallServiceCallBack != null) {
                    mOnCallServiceCallBack.onIceDisconnected();
                }

            });
        }
    }

    @Override
    public void onPeerConnectionClosed() {
        Log.e(TAG, "onPeerConnectionClosed");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {

            });
        }
    }

    @Override
    public void onPeerConnectionStatsReady(final StatsReport[] reports) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {

            });
        }

    }

    @Override
    public void onPeerConnectionError(final String errorDescription) {
        Log.e(TAG, "onPeerConnectionError：errorDescription = " + errorDescription);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {

                // Passes the description on to the callback; the clients stay as they are.
                if (mOnCallServiceCallBack != null) {
                    mOnCallServiceCallBack.onError(errorDescription);
                }
            });
        }
    }


    private void statTime() {


        // A new Timer is made on each start because a cancelled Timer cannot be scheduled again.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The tick runs on the timer thread, so it hands off to callDurationHandler
                // instead of touching callTime here.
                callDurationHandler.sendEmptyMessage(0);
            }
        };
        if (timer != null) {
            // The first tick comes after 1000 ms, then one every 1000 ms.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Built as a field with the no-argument constructor, so it is bound to the looper of the
     * thread that constructs the service, which for an Android service is the main thread;
     * freshTime therefore runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler callDurationHandler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    freshTime();
                }
            };

    private void stopTime() {
        if (timer != null) {
            // Cancelling discards the scheduled task; the field keeps the dead Timer until
            // statTime replaces it.
            timer.cancel();
        }
    }

    private void freshTime() {
        // For example, the 61st tick makes callTime 61, which is posted as "01:01" together with
        // 61.
        callTime++;
        String time = formatTime(callTime);
        EventBus.getDefault().post(new CallPhoneTimeEvent(time, callTime));
        Log.e(TAG, "freshTime():callTime = " + callTime);
    }

    private DecimalFormat decimalFormat;

    // 格式化为 分:秒
    private String formatTime(int times) {

        // Created on first use and then reused; the pattern pads each part to at least two digits,
        // and minutes are not wrapped into hours, so 3600 seconds gives "60:00" and 6000 gives
        // "100:00".
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("00");
        }

        // Total minutes and seconds, for example 125 seconds gives "02:05".
        return decimalFormat.format(times / 60) + ":" +
                decimalFormat.format(times % 60);
    }

    public void setOnCallServiceCallBack(OnCallServiceCallBack onCallServiceCallBack) {
        mOnCallServiceCallBack = onCallServiceCallBack;
        // Setting the callback again while isError is still true reports the error again.
        if (isError && mOnCallServiceCallBack != null) {
            mOnCallServiceCallBack.onError("连接错误");
        }
    }

    public void changeToincall(boolean incall) {
        // Does nothing before startCall has made the audio manager or after disconnectAll has
        // cleared it.
        if (audioManager != null) {
            audioManager.changeToincall(incall);
        }
    }

    public void disconnectFromRoom() {
        if (appRtcClient != null) {
            // Leaves the room but keeps the client reference, unlike disconnectAll, so the send
            // paths in later callbacks still reach it.
            appRtcClient.disconnectFromRoom();
        }
    }

    /**
     * 断开所有服务
     */
    private void disconnectAll() {
        // Each part is released and then set to null, so a later call, such as one from onDestroy
        // after onChannelClose, skips what is already gone.
        if (appRtcClient != null) {
            appRtcClient.disconnectFromRoom();
            appRtcClient = null;
        }

        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }

        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }

        // Asks the system to stop the service once everything is released.
        stopSelf();
    }
}
