package com.bririra.ylmm.message.commons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the chat list that shows one item (a message or a date header).
 */
public abstract class ViewHolder<D> extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(D data);
}
