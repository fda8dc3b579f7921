/*
 * Audio chat message bean: public fields filled by the caller back the IMessage getters and the
 * two abstract Audio getters, and getType always reports the fixed code 21.
 */
package com.bririra.ylmm.message.commons.bean;

import com.bririra.ylmm.message.commons.models.IUser;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.commons.models.MessageStatus;

import java.util.Date;

public class AudioMessage extends MessageContentType.Audio {
    public String id;
    /**
     * isSend is true only when this is exactly 1; 0, 2 or any other value reads as received.
     */
    public int is_send;
    public MessageStatus messageStatus;
    public ItemMessage.UserBean user;
    public String order_id;
    public String content;
    public String pubContent;
    /**
     * Creation time in seconds; getCreatedAt multiplies it by 1000 into milliseconds, so 90
     * becomes the Date 90000 ms after the epoch.
     */
    public long create_time;
    public String duration;
    public String audioUrl;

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
        // The file URL and getAudioUrl both return audioUrl, so the two always match.
        return audioUrl;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return new Date(create_time * 1000);
    }

    @Override
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public String getDuration() {
        return duration;
    }

    @Override
    public int getType() {
        return 21;
    }
}
