/*
 * Red-packet chat message bean: caller-filled public fields back the IMessage and RedPack getters,
 * with the red-packet title, id, recipient and status read straight from fields and getType fixed
 * at 71. It carries no file or text, so getFileUrl gives an empty string and getText gives null.
 */
package com.bririra.ylmm.message.commons.bean;

import com.bririra.ylmm.message.commons.models.IUser;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.commons.models.MessageStatus;

import java.util.Date;

public class RedPackMessage implements MessageContentType.RedPack {
    public String id;
    /**
     * isSend is true only when this equals 1.
     */
    public int is_send;
    public String content;
    public MessageStatus messageStatus;
    public ItemMessage.UserBean user;
    public String order_id;
    /**
     * Backs getPushContent; getContent reads the separate content field.
     */
    public String pubContent;
    /**
     * Seconds since the epoch; getCreatedAt scales by 1000, so 5 gives 5000 ms.
     */
    public long create_time;
    public String redId;
    public String redToUser;
    public int redStatus;
    public String title;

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
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return new Date(create_time * 1000);
    }


    @Override
    public String getRedTitle() {
        return title;
    }

    @Override
    public String getRedId() {
        return redId;
    }

    @Override
    public String getRedToUser() {
        return redToUser;
    }

    @Override
    public int getRedStatus() {
        return redStatus;
    }

    @Override
    public String getFileUrl() {
        // An empty string rather than null, unlike getText below, so a caller reading the URL gets
        // a non-null value.
        return "";
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public int getType() {
        return 71;
    }
}
