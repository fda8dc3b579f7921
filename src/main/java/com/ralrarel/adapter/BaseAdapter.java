package com.ralrarel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bririra.commondata.utils.JumpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrarel.R;
import com.ralrarel.view.PlaceholderType;

import java.util.List;

/**
 * The app's list adapter: BRVAH rows of one layout, and while the list is empty a placeholder:
 * loading, empty, error (with a retry button) or, for code 401, "no service in this area" (retry,
 * or apply to run the service there). Reaching the last row asks for the next page (onLoadMore), one
 * at a time, until loadMoreEnd.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, IViewHolder> implements PlaceholderType {
    /** Code of a reply that says the area has no service. */
    private static final int NO_SERVICE = 401;
    /** A skeleton layout shown instead of the loading spinner; 0 for none. */
    public int skeletonLayout = 0;
    private Runnable retryListener;
    private boolean loadingMore;
    private boolean loadMoreEnd;

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Called when the user taps retry on the error view. */
    public void setListener(Runnable listener) {
        retryListener = listener;
    }

    /** Loads the next page; the list says how it went through loadMoreComplete/End/Fail. */
    protected void onLoadMore() {
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == getItemCount() - 1 && !getData().isEmpty() && !loadingMore && !loadMoreEnd
                && getRecyclerView() != null) {
            loadingMore = true;
            getRecyclerView().post(this::onLoadMore);
        }
    }

    @Override
    public void setNewData(List<T> data) {
        loadingMore = false;
        loadMoreEnd = false;
        super.setNewData(data);
    }

    @Override
    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnd = true;
    }

    @Override
    public void loadMoreFail() {
        loadingMore = false;
    }

    public void showLoading() {
        showPlaceholder(skeletonLayout > 0 ? skeletonLayout : R.layout.layout_loading);
    }

    @Override
    public void showEmptyView() {
        showPlaceholder(R.layout.layout_empty);
    }

    @Override
    public void showErrorView(int code) {
        View view = showPlaceholder(code == NO_SERVICE ? R.layout.layout_noservice : R.layout.layout_error);
        if (view == null) return;
        view.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            if (retryListener != null) retryListener.run();
        });
        View daili = view.findViewById(R.id.tv_daili);
        if (daili != null && view.getContext() instanceof Activity) {
            daili.setOnClickListener(v -> JumpUtils.goAgent((Activity) v.getContext()));
        }
    }

    private View showPlaceholder(int layoutId) {
        RecyclerView rv = getRecyclerView();
        Context context = rv != null ? rv.getContext() : mContext;
        if (context == null) return null;
        View view = LayoutInflater.from(context).inflate(layoutId, rv, false);
        setEmptyView(view);
        return view;
    }
}
