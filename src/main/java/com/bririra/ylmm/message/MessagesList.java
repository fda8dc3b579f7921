package com.bririra.ylmm.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririra.ylmm.message.commons.models.IMessage;

/**
 * The chat list: laid out from the bottom, newest message at the bottom. When the user scrolls to
 * within a few rows of the oldest one, it asks the adapter's load-more listener once for the next
 * page, and again only after that page has added rows (a page that adds nothing ends the history).
 */
public class MessagesList extends RecyclerView {
    private static final int ROWS_BEFORE_END = 3;
    private final LoadMoreListener listener = new LoadMoreListener();
    private final MessagesListStyle style;

    public MessagesList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        style = new MessagesListStyle();
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        addOnScrollListener(listener);
    }

    public <M extends IMessage> void setAdapter(MessagesListAdapter<M> adapter) {
        adapter.setStyle(style);
        listener.adapter = adapter;
        super.setAdapter(adapter);
    }

    public LoadMoreListener getListener() {
        return listener;
    }

    public static class LoadMoreListener extends OnScrollListener {
        private MessagesListAdapter adapter;
        private int pages;
        private int rowsAsked;

        /** Starts over (a first page is shown): nothing asked yet. */
        public void initPage() {
            pages = 0;
            rowsAsked = 0;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int rows = adapter == null ? 0 : adapter.getItemCount();
            int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (rows == 0 || rows <= rowsAsked || last < rows - 1 - ROWS_BEFORE_END) return;
            MessagesListAdapter.OnLoadMoreListener loadMore = adapter.getLoadMoreListener();
            if (loadMore == null) return;
            rowsAsked = rows;
            loadMore.onLoadMore(String.valueOf(++pages), rows);
        }
    }
}
