package com.bririra.ylmm.message.commons.models;

/**
 * The sender of a message.
 */
public interface IUser {
    String getId();

    String getName();

    /** An image url (String) or a drawable resource id (Integer). */
    Object getAvatar();
}
