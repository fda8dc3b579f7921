package com.bririra.ylmm;

import com.blankj.utilcode.util.Utils;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.BaseObserver;
import com.bririra.ylmm.message.MessageHolders;
import com.bririra.ylmm.message.commons.MessageConvert;
import com.bririra.ylmm.message.commons.bean.AudioMessage;
import com.bririra.ylmm.message.commons.bean.ImageMessage;
import com.bririra.ylmm.message.commons.bean.PostionMessage;
import com.bririra.ylmm.message.commons.bean.VideoMessage;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.InsertMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.MessageStatus;
import com.bririra.ylmm.message.commons.models.UpdateMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * The order chat's link to the backend. History: ChatApi. Sending: the message shows at once in
 * the open chat (InsertMessage) with its send state "sending" (MessageStatus.status 1); a file is
 * uploaded first (user/uploadFile) and its url put into the content's "P"."URL"; then "chat/send"
 * {order_id, id, type, content, push_content} stores it under the message's own id and answers the
 * stored record, which replaces the local message (InsertMessage, same id). When either request
 * fails the message turns "failed" (status 2, UpdateMessage); tapping its mark resends it.
 * Contents as the history has them: audio {"P":{"URL","LONG"}}, image and video {"P":{"URL"}},
 * position {"P":{"POINT":"lng,lat","ADDRESS","ADDRESSDETAIL"}}.
 */
public class LYMM {
    /** The chat history of an order: form order_id, page (from 1), pagesize; records newest first. */
    public static String ChatApi = "chat/history";
    /** AMap web-service key of the static map pictures: the setting amap_web_key. */
    public static String AmapWebkey = Utils.getApp().getString(R.string.amap_web_key);
    private static final int SENDING = 1;
    private static final int FAILED = 2;

    public static String createMessageID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Now, in seconds (as create_time). */
    public static long createMessageTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static ItemMessage.UserBean createMyUser() {
        UserInfoResultBean me = UserUtils.getUserData();
        ItemMessage.UserBean user = new ItemMessage.UserBean();
        user.id = me.getId();
        user.name = me.getName();
        user.headimg = me.getHeadimg();
        return user;
    }

    public static ItemMessage.UserBean createSystemUser() {
        ItemMessage.UserBean user = new ItemMessage.UserBean();
        user.id = "0";
        user.name = "系统消息";
        user.headimg = R.drawable.icon_sys_head;
        return user;
    }

    public static void sendAudio(String orderId, String path, String seconds) {
        IMessage message = show(orderId, 21, payload("URL", path, "LONG", seconds), "[语音]");
        sendMessage(orderId, 21, path, message.getContent(), message.getPushContent(), message);
    }

    public static void sendImg(String orderId, String path) {
        IMessage message = show(orderId, 22, payload("URL", path), "[图片]");
        sendMessage(orderId, 22, path, message.getContent(), message.getPushContent(), message);
    }

    public static void sendVideo(String orderId, String path) {
        IMessage message = show(orderId, 6, payload("URL", path), "[视频]");
        sendMessage(orderId, 6, path, message.getContent(), message.getPushContent(), message);
    }

    public static void sendPosition(String orderId, String lat, String lng, String title, String address) {
        IMessage message = show(orderId, 26, payload("POINT", lng + "," + lat, "ADDRESS", title, "ADDRESSDETAIL", address), "[位置]");
        sendMessage(orderId, 26, message.getContent(), message.getPushContent(), message);
    }

    /** Stores a message with this content at the backend (see the class comment). */
    public static void sendMessage(String orderId, int type, String content, String pushContent, IMessage message) {
        send(orderId, type, Observable.just(content), pushContent, message);
    }

    /** Uploads fileUrl first unless it is already a url, then stores the message with that url. */
    public static void sendMessage(String orderId, int type, String fileUrl, String content, String pushContent, IMessage message) {
        Observable<String> url = fileUrl.startsWith("http") ? Observable.just(fileUrl)
                : RxHttp.postForm("user/uploadFile").addFile("file", new File(fileUrl)).asResponse(String.class);
        send(orderId, type, url.map(u -> withUrl(content, u)), pushContent, message);
    }

    public static void updateMessage(String orderId, IMessage message) {
        EventBus.getDefault().post(new UpdateMessage(orderId, message));
    }

    private static void send(String orderId, int type, Observable<String> content, String pushContent, IMessage message) {
        content.flatMap(c -> RxHttp.postForm("chat/send")
                        .add("order_id", orderId)
                        .add("id", message.getId())
                        .add("type", type)
                        .add("content", c)
                        .add("push_content", pushContent)
                        .asResponse(ItemMessage.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ItemMessage>() {
                    @Override
                    public void onNext(ItemMessage record) {
                        EventBus.getDefault().post(new InsertMessage(orderId, record));
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (message.getMessageStatus() != null) message.getMessageStatus().status = FAILED;
                        updateMessage(orderId, message);
                    }
                });
    }

    /** Shows the user's new message in the chat of orderId, converted as the history's records are. */
    private static IMessage show(String orderId, int type, String content, String pushContent) {
        ItemMessage record = new ItemMessage();
        record.id = createMessageID();
        record.type = type;
        record.content = content;
        record.is_send = 1;
        record.send_user = createMyUser();
        record.order_id = orderId;
        record.create_time = createMessageTime();
        IMessage message = new MessageConvert(new MessageHolders()).convertSysMessage(record);
        MessageStatus status = new MessageStatus();
        status.status = SENDING;
        if (message instanceof AudioMessage) {
            ((AudioMessage) message).messageStatus = status;
            ((AudioMessage) message).pubContent = pushContent;
        } else if (message instanceof ImageMessage) {
            ((ImageMessage) message).messageStatus = status;
            ((ImageMessage) message).pubContent = pushContent;
        } else if (message instanceof VideoMessage) {
            ((VideoMessage) message).messageStatus = status;
            ((VideoMessage) message).pubContent = pushContent;
        } else if (message instanceof PostionMessage) {
            ((PostionMessage) message).messageStatus = status;
            ((PostionMessage) message).pubContent = pushContent;
        }
        EventBus.getDefault().post(new InsertMessage(orderId, message));
        return message;
    }

    /** {"P":{key: value, ...}} */
    private static String payload(String... keyValues) {
        try {
            JSONObject p = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) p.put(keyValues[i], keyValues[i + 1]);
            return new JSONObject().put("P", p).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String withUrl(String content, String url) throws JSONException {
        JSONObject json = new JSONObject(content);
        JSONObject p = json.optJSONObject("P");
        if (p == null) p = new JSONObject();
        json.put("P", p.put("URL", url));
        return json.toString();
    }
}
