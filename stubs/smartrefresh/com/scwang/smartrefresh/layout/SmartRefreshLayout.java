// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; the served 2.x has another package): the members
// the app calls. A ViewGroup that fills itself with its content child, with the default header above and footer
// below it. Dragging down at the top of the content (or up at its end) and releasing past the header (footer)
// height starts a refresh (load more) and calls the listener; finish* ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View content;
    private View header;
    private View footer;
    private int[] primaryColors;
    private int state = IDLE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private int dragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    // ---- listeners and state

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (state == REFRESHING) setState(IDLE);
    }

    public void finishLoadMore() {
        if (state == LOADING) setState(IDLE);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMore(true);
    }

    public void resetNoMoreData() {
        setNoMore(false);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyPrimaryColor(header);
        applyPrimaryColor(footer);
        return this;
    }

    private void setNoMore(boolean value) {
        noMoreData = value;
        if (footer instanceof RefreshFooter) ((RefreshFooter) footer).setNoMoreData(value);
    }

    private void setState(int newState) {
        state = newState;
        requestLayout();
        if (newState == REFRESHING && refreshListener != null) refreshListener.onRefresh(this);
        if (newState == LOADING && loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void applyPrimaryColor(View v) {
        if (v != null && primaryColors != null && primaryColors.length > 0) v.setBackgroundColor(primaryColors[0]);
    }

    // ---- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sortChildren();
    }

    private void sortChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) continue;
            if (child instanceof RefreshHeader && header == null) header = child;
            else if (child instanceof RefreshFooter && footer == null) footer = child;
            else if (content == null) content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content == null) sortChildren();
        if (header == null && headerCreator != null) {
            RefreshHeader created = headerCreator.createRefreshHeader(getContext(), this);
            if (created instanceof View) {
                header = (View) created;
                addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (footer == null && footerCreator != null) {
            RefreshFooter created = footerCreator.createRefreshFooter(getContext(), this);
            if (created instanceof View) {
                footer = (View) created;
                addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                created.setNoMoreData(noMoreData);
            }
        }
        applyPrimaryColor(header);
        applyPrimaryColor(footer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (content != null) {
            int w = width - getPaddingLeft() - getPaddingRight();
            int h = height - getPaddingTop() - getPaddingBottom();
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(h, 0), heightMode));
            // wrap_content: as tall as the content
            if (heightMode != MeasureSpec.EXACTLY) height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        for (View edge : new View[]{header, footer}) {
            if (edge != null) {
                edge.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        int offset = dragging ? dragOffset
                : state == REFRESHING ? edgeHeight(header)
                : state == LOADING ? -edgeHeight(footer) : 0;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop() + offset,
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + offset + content.getMeasuredHeight());
        }
        if (header != null) header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        if (footer != null) footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
    }

    private int edgeHeight(View edge) {
        if (edge != null && edge.getMeasuredHeight() > 0) return edge.getMeasuredHeight();
        return Math.round(60 * getResources().getDisplayMetrics().density);
    }

    // ---- dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                dragOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging && state == IDLE && Math.abs(dy) > touchSlop) {
                    dragging = dy > 0 ? canPullDown() : canPullUp();
                }
                if (dragging) {
                    int max = dy > 0 ? edgeHeight(header) * 2 : edgeHeight(footer) * 2;
                    dragOffset = (int) Math.max(-max, Math.min(max, dy / 2));
                    requestLayout();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    int offset = dragOffset;
                    dragging = false;
                    dragOffset = 0;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && offset >= edgeHeight(header)) setState(REFRESHING);
                    else if (released && -offset >= edgeHeight(footer) && !noMoreData) setState(LOADING);
                    else requestLayout();
                    return true;
                }
                break;
        }
        return dragging;
    }

    private boolean canPullDown() {
        return enableRefresh && refreshListener != null && !scrollTarget().canScrollVertically(-1);
    }

    /** Pulling up also works with no more data (the footer then shows the "nothing" text), but starts no load. */
    private boolean canPullUp() {
        return enableLoadMore && loadMoreListener != null && !scrollTarget().canScrollVertically(1);
    }

    /** The scrolling view inside the content (a RecyclerView, list or scroll view), else the content itself. */
    private View scrollTarget() {
        View found = content == null ? null : findScrolling(content);
        return found != null ? found : content != null ? content : this;
    }

    private static View findScrolling(View v) {
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findScrolling(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
