package com.bririra.ylmm.message;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * How the chat list draws bubbles and date headers: the other party's bubbles white, the user's
 * own green (the app's colour), date headers small and grey.
 */
public class MessagesListStyle {

    public Drawable getIncomingBubbleDrawable() {
        return bubble(Color.WHITE);
    }

    public Drawable getOutcomingBubbleDrawable() {
        return bubble(Color.parseColor("#9EEA6A"));
    }

    private static Drawable bubble(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(SizeUtils.dp2px(6));
        return drawable;
    }

    public int getDateHeaderTextColor() {
        return Color.parseColor("#999999");
    }

    public int getDateHeaderTextSize() {
        return SizeUtils.sp2px(12);
    }

    public int getDateHeaderTextStyle() {
        return Typeface.NORMAL;
    }
}
