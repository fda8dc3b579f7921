// Stand-in for XPopup (com.lxj.xpopup, not served): the bubble behind a BubbleAttachPopupView's content:
// a rounded box with a shadow and an arrow on top, drawn in plain Canvas calls.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int bubbleColor = Color.WHITE;
    private int shadowColor = 0x33000000;
    private int radius;
    private int arrowWidth;
    private int arrowHeight;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setArrowWidth(int width) {
        arrowWidth = width;
        invalidate();
    }

    public void setArrowHeight(int height) {
        arrowHeight = height;
        // the arrow sits above the box, so the content starts below it
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), top = arrowHeight;
        paint.setColor(bubbleColor);
        paint.setShadowLayer(radius > 0 ? radius : 4, 0, 0, shadowColor);
        canvas.drawRoundRect(new RectF(0, top, w, h), radius, radius, paint);
        if (arrowHeight > 0) {
            path.reset();
            path.moveTo(w / 2 - arrowWidth, top);
            path.lineTo(w / 2, 0);
            path.lineTo(w / 2 + arrowWidth, top);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
