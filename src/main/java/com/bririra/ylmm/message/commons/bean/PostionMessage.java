package com.bririra.ylmm.message.commons.bean;

import com.bririra.ylmm.message.commons.models.IUser;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.commons.models.MessageStatus;

import java.util.Date;

/**
 * Position message (type 26): address, detail and the static map picture of the point.
 */
public class PostionMessage implements MessageContentType.Position {
    public String id;
    public int is_send;
    public MessageStatus messageStatus;
    public ItemMessage.UserBean user;
    public String order_id;
    public String content;
    public String pubContent;
    public long create_time;
    public String title;
    public String subTitle;
    public String mapUrl;
    public double lat;
    public double lng;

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
    public String getPositionTitle() {
        return title;
    }

    @Override
    public String getPositionSubtitle() {
        return subTitle;
    }

    @Override
    public String getPicUrl() {
        return mapUrl;
    }

    @Override
    public int getType() {
        return 26;
    }
}
