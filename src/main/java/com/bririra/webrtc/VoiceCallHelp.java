package com.bririra.webrtc;

import com.bririra.webrtc.bean.CallParameterBean;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.google.gson.JsonObject;

/**
 * The current voice call of an order chat (the call screen opens with no extras and reads it
 * here), and the call's records in the order's chat: each status is a type-60 chat message sent
 * through LYMM, so the chat shows it and the other party gets it with the room id to join.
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
}
