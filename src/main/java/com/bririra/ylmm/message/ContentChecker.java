package com.bririra.ylmm.message;

import com.bririra.ylmm.message.commons.models.IMessage;

/**
 * Tells whether a message is of a registered content type (type is the registered type number).
 */
public interface ContentChecker<M extends IMessage> {
    boolean hasContentFor(M message, int type);
}
