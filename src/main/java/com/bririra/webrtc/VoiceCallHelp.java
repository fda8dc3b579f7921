package com.bririra.webrtc;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririra.webrtc.bean.CallParameterBean;
import com.bririra.webrtc.bean.CallUiRefresh;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

/**
 * The current voice call of an order chat (the call screen opens with no extras and reads it
 * here), and the call's records in the order's chat: each status is a type-60 chat message sent
 * through LYMM, so the chat shows it and the other party gets it with the room id to join. The
 * other party's records come back over IM (YLChat hands them to receive).
 */
public class VoiceCallHelp {
    /** The chat message type of a call record. */
    public static final int VOICE_CALL_PHONE = 60;
    /** Call statuses (voiceCallStatus of a record); 1 is the invitation. */
    public static final int THROUGH_TO = 2;
    public static final int CANCELLED = 3;
    public static final int REFUSE_TO_ANSWER = 4;
    public static final int NO_ANSWER_FOR_A_LONG_TIME = 5;
    public static final int HUNG_UP = 6;
    public static final int RECEIVER_UNCONNECT_ERROR = 8;
    public static final int RECEIVER_UNCONNECT_FINISH = 9;

    private static final VoiceCallHelp INSTANCE = new VoiceCallHelp();
    private CallParameterBean callCache;

    public static VoiceCallHelp getInstance() {
        return INSTANCE;
    }

    /** The call in progress, or null. */
    public CallParameterBean getCallCache() {
        return callCache;
    }

    /** null: the call is over. */
    public void setCallCache(CallParameterBean bean) {
        callCache = bean;
    }

    /**
     * Sends a record of the current call to its order's chat: {"M":"{voiceCallStatus, voiceCallMessage,
     * roomId, seconds}"}. Without a current call there is nothing to send.
     */
    public void sendVoiceCallMessage(String roomId, int status, String text, int seconds) {
        if (callCache == null) return;
        JsonObject call = new JsonObject();
        call.addProperty("voiceCallStatus", status);
        call.addProperty("voiceCallMessage", text);
        call.addProperty("roomId", roomId);
        call.addProperty("seconds", seconds);
        JsonObject content = new JsonObject();
        content.addProperty("M", call.toString());
        ItemMessage record = new ItemMessage();
        record.id = LYMM.createMessageID();
        LYMM.sendMessage(callCache.orderId, VOICE_CALL_PHONE, content.toString(), "[语音通话]", record);
    }

    /**
     * The signalling client id of this side in the room. The room server (rtc/*) pairs the two
     * clients of a room itself, so no one else needs it.
     */
    public void sendVoiceCallClientId(String roomId, String clientId) {
    }

    /**
     * A call record of the other party: an invitation (1) makes this side the callee of its room and
     * opens the call screen; a later status of the current call goes to that screen (CallUiRefresh).
     */
    public void receive(ItemMessage record) {
        JsonObject call = JsonParser.parseString(JsonParser.parseString(record.content).getAsJsonObject()
                .get("M").getAsString()).getAsJsonObject();
        int status = call.get("voiceCallStatus").getAsInt();
        String roomId = call.get("roomId").getAsString();
        if (status == 1) {
            CallParameterBean bean = new CallParameterBean();
            bean.orderId = record.order_id;
            bean.roomId = roomId;
            bean.driverName = record.send_user.name;
            bean.driverHeadimg = (String) record.send_user.headimg;
            callCache = bean;
            ARouter.getInstance().build("/webrtc/CallActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        } else if (callCache != null && roomId.equals(callCache.roomId)) {
            CallUiRefresh refresh = new CallUiRefresh();
            refresh.voiceCallStatus = status;
            EventBus.getDefault().post(refresh);
        }
    }
}
