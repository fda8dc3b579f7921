package com.bririra.ylmm.message;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bririra.ylmm.message.commons.ViewHolder;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of the chat list, newest first (the list is laid out from the bottom): the messages,
 * each day's date header above its oldest message, and an optional header view above all.
 */
public class MessagesListAdapter<M extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;

    private final MessageHolders holders;
    private final List<M> messages = new ArrayList<>();
    private final List<Wrapper> items = new ArrayList<>();
    private final SparseArray<OnMessageViewClickListener<M>> viewClickListeners = new SparseArray<>();
    private OnLoadMoreListener loadMoreListener;
    private MessagesListStyle style;
    private RecyclerView recyclerView;
    private View headerView;

    public MessagesListAdapter(MessageHolders holders) {
        this.holders = holders;
    }

    /**
     * Adds older messages (given newest first, or oldest first with reverse) below the ones shown;
     * one already shown (a page that moved on as new messages came) is not added twice.
     */
    public void addToEnd(List<M> list, boolean reverse) {
        addToEnd(list, reverse, false);
    }

    /** As addToEnd(list, reverse), then with scrollToNewest shows the newest message. */
    public void addToEnd(List<M> list, boolean reverse, boolean scrollToNewest) {
        List<M> older = new ArrayList<>(list);
        if (reverse) Collections.reverse(older);
        for (M message : older) if (indexOf(message) < 0) messages.add(message);
        showMessages();
        if (scrollToNewest && recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /** Adds a new message as the newest. */
    public void addToStart(M message, boolean scroll) {
        messages.add(0, message);
        showMessages();
        if (scroll && recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /** Replaces the message with the same id; false when there is none. */
    public boolean update(M message) {
        int i = indexOf(message);
        if (i < 0) return false;
        messages.set(i, message);
        showMessages();
        return true;
    }

    private int indexOf(M message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equals(message.getId())) return i;
        }
        return -1;
    }

    public void clear() {
        messages.clear();
        showMessages();
    }

    private void showMessages() {
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            M message = messages.get(i);
            items.add(new Wrapper<>(message));
            if (i + 1 == messages.size() || !TimeUtil.sameDay(message.getCreatedAt(), messages.get(i + 1).getCreatedAt())) {
                items.add(new Wrapper<>(message.getCreatedAt()));
            }
        }
        notifyDataSetChanged();
    }

    public List<Wrapper> getItems() {
        return items;
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    /** Taps on the view with viewId in any message row go to the listener, with that row's message. */
    public void registerViewClickListener(int viewId, OnMessageViewClickListener<M> listener) {
        viewClickListeners.put(viewId, listener);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    void setStyle(MessagesListStyle style) {
        this.style = style;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size() + (headerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? VIEW_TYPE_HEADER : holders.getViewType(items.get(position).item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            if (headerView.getParent() != null) ((ViewGroup) headerView.getParent()).removeView(headerView);
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return holders.createViewHolder(parent, viewType, style);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == items.size()) return;
        Object item = items.get(position).item;
        if (item instanceof IMessage) {
            for (int i = 0; i < viewClickListeners.size(); i++) {
                View view = holder.itemView.findViewById(viewClickListeners.keyAt(i));
                OnMessageViewClickListener<M> listener = viewClickListeners.valueAt(i);
                if (view != null) view.setOnClickListener(v -> listener.onMessageViewClick(v, (M) item));
            }
        }
        ((ViewHolder) holder).onBind(item);
    }

    /** One row: a message, or the Date of a day's header. */
    public static class Wrapper<D> {
        public D item;

        Wrapper(D item) {
            this.item = item;
        }
    }

    public interface OnLoadMoreListener {
        /** The user scrolled near the oldest row: page is the count of loads asked so far. */
        void onLoadMore(String page, int totalItemsCount);
    }

    public interface OnMessageViewClickListener<M extends IMessage> {
        void onMessageViewClick(View view, M message);
    }
}
