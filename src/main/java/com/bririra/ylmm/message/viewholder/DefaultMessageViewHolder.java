package com.bririra.ylmm.message.viewholder;

import com.bririra.ylmm.message.MessagesListStyle;

/**
 * A row that takes the list's style (bubble backgrounds, date header text) when it is created.
 */
public interface DefaultMessageViewHolder {
    void applyStyle(MessagesListStyle style);
}
