package com.bririra.ylmm.message.commons.models;

/**
 * One image of the chat's image viewer; the viewer only needs the adapter position of its bubble.
 */
public class MediaModel {
    private final int position;

    public MediaModel(Object url, String title, int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
