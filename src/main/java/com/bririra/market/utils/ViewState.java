package com.bririra.market.utils;

import android.view.View;
import android.view.ViewGroup;

/** A view's look at one moment (transform, alpha, layout size and margins), for stateRefresh to animate between. */
public class ViewState {
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float alpha;
    public int width;
    public int height;
    public int topMargin;
    public int bottomMargin;
    public int leftMargin;
    public int rightMargin;

    /** Takes the view's present values. */
    public void copy(View view) {
        translationX = view.getTranslationX();
        translationY = view.getTranslationY();
        scaleX = view.getScaleX();
        scaleY = view.getScaleY();
        rotation = view.getRotation();
        alpha = view.getAlpha();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        width = lp.width;
        height = lp.height;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            topMargin = m.topMargin;
            bottomMargin = m.bottomMargin;
            leftMargin = m.leftMargin;
            rightMargin = m.rightMargin;
        }
    }
}
