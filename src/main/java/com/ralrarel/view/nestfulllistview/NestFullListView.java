package com.ralrarel.view.nestfulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A vertical list for use inside another scrolling list: every row is a child view, no recycling.
 */
public class NestFullListView extends LinearLayout {
    private NestFullViewAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);

        void onLongItemClick(NestFullListView parent, View view, int position);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public NestFullViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NestFullViewAdapter adapter) {
        this.adapter = adapter;
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Rebuilds the rows from the adapter's items. */
    @SuppressWarnings("unchecked")
    public void updateUI() {
        removeAllViews();
        List<Object> items = adapter == null ? null : adapter.getDatas();
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            View row = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
            adapter.onBind(i, items.get(i), new NestFullViewHolder(row));
            int position = i;
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
            });
            row.setOnLongClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onLongItemClick(this, v, position);
                return onItemClickListener != null;
            });
            addView(row);
        }
    }
}
