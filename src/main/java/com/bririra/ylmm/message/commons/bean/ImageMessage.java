package com.bririra.ylmm.message.commons.bean;

import com.bririra.ylmm.message.commons.models.IUser;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.commons.models.MessageStatus;

import java.util.Date;

/**
 * Image message (type 22); imageUrl is a local path until the upload gives the server url.
 */
public class ImageMessage implements MessageContentType.Image {
    public String id;
    public int is_send;
    public MessageStatus messageStatus;
    public ItemMessage.UserBean user;
    public String order_id;
    public String content;
    public String pubContent;
    public long create_time;
    public String imageUrl;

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
        return imageUrl;
    }

    @Override
    public String getText() {
        return null;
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
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getType() {
        return 22;
    }
}
