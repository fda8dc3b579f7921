package com.bririra.ylmm.message.commons.bean;

import com.bririra.ylmm.message.commons.models.IUser;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.commons.models.MessageStatus;

import java.util.Date;

/**
 * Voice-call record (type 60, VoiceCallHelp.VOICE_CALL_PHONE): the call status and its text.
 */
public class VoiceCallMessage implements MessageContentType.VoiceCall {
    public String id;
    public int is_send;
    public MessageStatus messageStatus;
    public ItemMessage.UserBean user;
    public String order_id;
    public String content;
    public String pubContent;
    public long create_time;
    public int callStatus;
    public String callMessage;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isSend() {
        return is_send == 1;
    }

    @Override
    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    @Override
    public String getOrder_id() {
        return order_id;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getPushContent() {
        return pubContent;
    }

    @Override
    public String getFileUrl() {
        return null;
    }

    @Override
    public String getText() {
        return callMessage;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        // create_time is in seconds.
        return new Date(create_time * 1000);
    }

    @Override
    public String getCallMessage() {
        return callMessage;
    }

    @Override
    public int getCallStatus() {
        return callStatus;
    }

    /** The record carries the duration only inside its text ("通话时长 mm:ss"). */
    @Override
    public String getCallDuration() {
        return null;
    }

    @Override
    public int getType() {
        return 60;
    }
}
