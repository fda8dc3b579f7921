package com.bririra.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bririra.order.base.BaseChatActivity;
import com.bririra.order.bean.BaseTransferBean;
import com.bririra.order.bean.OrderEvent;
import com.bririra.order.utils.MessageUtil;
import com.bririra.webrtc.VoiceCallHelp;
import com.bririra.ylmm.message.commons.models.InsertMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.push.bean.HYConnectChangeEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import uyl.cn.kyduser.App;

/**
 * The app's IM link for the order chats (Easemob: EMClient).
 *
 * Message format. Everything the backend sends the user about an order is one IM text message
 * whose body is the envelope App.txtMessageHandler reads: {"Y":"T","F":sender,"I":message id,
 * "C":"<json>"}. C holds the BaseTransferBean keys (S the message type, P the order id, M its text,
 * N and I the sender's name and picture, T the time in seconds, L and Y an audio's length and url,
 * H a state, STATUS the order status) and, when the message is a chat record, the record itself
 * with the keys of the chat history (ItemMessage: id, order_id, type, content, is_send, send_user,
 * driver, create_time, direction, ...). The two key sets don't overlap, so App reads its
 * BaseTransferBean (top banner) and YLChat the record from the same C.
 *
 * YLChat turns each such message into EventBus events: InsertMessage(P, record) when it carries a
 * record (the open chat of P adds it, or replaces the bubble with the same id: a record that
 * changed comes again with its id), and OrderEvent(P, S) with status STATUS and message M, which
 * the chat screens act on (reload the order, rebuild the list...); a call record (type 60) also goes
 * to VoiceCallHelp (an incoming call, the other party's call statuses). It also posts
 * HYConnectChangeEvent when the IM connection drops or comes back (the screens' banner). A message
 * of an order whose chat is not open also shows in the top message banner (MessageUtil).
 */
public class YLChat implements EMMessageListener, EMConnectionListener {
    private static final YLChat INSTANCE = new YLChat();

    /** The order of the chat opened last (BaseChatActivity sets it; "0": none). */
    public String orderId = "0";

    public static YLChat getInstance() {
        return INSTANCE;
    }

    /** Sets up the IM client and listens to its messages and connection. */
    public void init() throws HyphenateException {
        EMClient.getInstance().init(App.getInstance(), new EMOptions());
        EMClient.getInstance().addConnectionListener(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    /** Signs the stored user in to IM again (App.startEMClient). */
    public void autoReLogin() {
        App.getInstance().startEMClient(null);
    }

    /**
     * Called when an order is finished. The chat records are not kept on the device (the chat
     * reads them from the backend), so there is nothing of the order to drop here.
     */
    public void removeRecord(String orderId) {
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getType() != EMMessage.Type.TXT) continue;
            try {
                handle(message.getBody().getMessage());
            } catch (RuntimeException e) {
                LogUtils.e("IM message not read", message.getBody(), e);
            }
        }
    }

    private void handle(String body) {
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        if (!envelope.has("Y") || !"T".equals(envelope.get("Y").getAsString())) return;
        String c = envelope.get("C").getAsString();
        Gson gson = GsonFactory.getSingletonGson();
        BaseTransferBean bean = gson.fromJson(c, BaseTransferBean.class);
        if (TextUtils.isEmpty(bean.getP())) return;
        ItemMessage record = gson.fromJson(c, ItemMessage.class);
        if (!TextUtils.isEmpty(record.id)) {
            EventBus.getDefault().post(new InsertMessage(bean.getP(), record));
            if (record.type == VoiceCallHelp.VOICE_CALL_PHONE) VoiceCallHelp.getInstance().receive(record);
        }
        OrderEvent event = new OrderEvent(bean.getP(), bean.getS());
        event.status = bean.getSTATUS();
        event.message = bean.getM();
        EventBus.getDefault().post(event);
        showBanner(bean);
    }

    /** A message of an order whose chat is not open shows in the top banner (a tap opens that chat). */
    private static void showBanner(BaseTransferBean bean) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Activity a : ActivityUtils.getActivityList()) {
                if (a instanceof BaseChatActivity && bean.getP().equals(((BaseChatActivity<?, ?>) a).getOrderId())) return;
            }
            Activity top = ActivityUtils.getTopActivity();
            if (top instanceof FragmentActivity && !top.isFinishing()) {
                MessageUtil.getInstance().ShowMessage((FragmentActivity) top, bean);
            }
        });
    }

    @Override
    public void onConnected() {
        connectChange("聊天服务已连接");
    }

    @Override
    public void onDisconnected(int error) {
        connectChange("聊天服务连接已断开，正在重新连接…");
    }

    /** The banner's subscribers change views: posted on the main thread. */
    private static void connectChange(String message) {
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new HYConnectChangeEvent(message)));
    }
}
