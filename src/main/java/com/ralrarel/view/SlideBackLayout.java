package com.ralrarel.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe back: a drag to the right that starts at the left edge moves the screen with the finger and
 * closes it when let go past a third of the width. The scrolling view keeps drags it can still
 * scroll left itself.
 */
@SuppressLint("ViewConstructor")
public class SlideBackLayout extends FrameLayout {
    private final Activity activity;
    private final View scrollView;
    private View content;
    private float downX;
    private boolean dragging;

    public SlideBackLayout(Activity activity, View scrollView) {
        super(activity);
        this.activity = activity;
        this.scrollView = scrollView;
    }

    /** Puts this layout between the window and the screen's content. */
    public void bind() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX < getWidth() / 10f) {
            dragging = ev.getX() - downX > 24 && (scrollView == null || !scrollView.canScrollHorizontally(-1));
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dx > getWidth() / 3f) {
                    activity.finish();
                } else {
                    content.setTranslationX(0);
                }
                return true;
            default:
                return dragging;
        }
    }
}
