package com.bririra.ylmm.message.commons.models;

import java.util.Date;

/**
 * A chat message as the list shows it. T is the type of a custom message's parsed content
 * (ItemMessage.customData).
 */
public interface IMessage<T> {
    String getId();

    /** True when the signed-in user sent it (shown on the right). */
    boolean isSend();

    /** The local send state, or null for a message that came from the server. */
    MessageStatus getMessageStatus();

    /** The message type (20 text, 21 audio, 22 image, 6 video, 26 position, ... as MessageConvert reads them). */
    int getType();

    String getOrder_id();

    /** The file the message carries (a local path before upload), or null/empty for none. */
    String getFileUrl();

    String getText();

    /** The content JSON as stored at the server. */
    String getContent();

    /** The short text a push or banner shows for it. */
    String getPushContent();

    IUser getUser();

    Date getCreatedAt();
}
