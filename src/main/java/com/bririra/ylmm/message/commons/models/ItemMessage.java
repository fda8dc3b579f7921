/*
 * Raw chat record, the type the chat list response is parsed into, generic over an attached
 * customData payload. Getters read straight from the public fields; the type code comes from the
 * type field rather than a constant, and getUser returns the sender (send_user), not the order's
 * user or driver. File URL, text and push content are always null here, and the creation time is
 * stored in seconds and scaled to milliseconds.
 */
package com.bririra.ylmm.message.commons.models;

import java.util.Date;

public class ItemMessage<T> implements IMessage<T> {
    public String id;
    public int user_id;
    public int tid;
    public String order_id;
    public String content;
    public int is_send;
    public int type;
    public long create_time;
    public int is_read;
    public int direction;
    public String style;
    public String user_uuid;
    public int initiator_id;
    public String driver_uuid;
    public int driver_id;
    public int user_call_status;
    public int is_receive;
    public int p_show;
    public int is_qun;
    public UserBean user;//订单发起人
    public UserBean driver;//订单接收人
    public UserBean send_user;//发送人
    public T customData; //自定义的数据
    public MessageStatus messageStatus; //消息发送状态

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
    public int getType() {
        return type;
    }

    @Override
    public String getOrder_id() {
        return order_id;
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
    public String getContent() {
        return content;
    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public IUser getUser() {
        return send_user;
    }

    @Override
    public Date getCreatedAt() {
        return new Date(create_time * 1000);
    }

    /**
     * Minimal IUser for a person on a record; headimg is an untyped Object, returned as it is as
     * the avatar.
     */
    public static class UserBean implements IUser {
        public String name;
        public Object headimg;
        public String id;

        @Override
        public String getId() {
            // Concatenating with "" turns a null id into the string "null" instead of returning
            // null.
            return id + "";
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Object getAvatar() {
            return headimg;
        }
    }
}
