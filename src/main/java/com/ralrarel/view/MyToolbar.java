package com.ralrarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrarel.R;

/**
 * Title bar made of the lb_toolbar views: back arrow on the left, title in the middle.
 */
public class MyToolbar extends FrameLayout {
    private final TextView titleView;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lb_toolbar, this, true);
        titleView = findViewById(R.id.center_text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        findViewById(R.id.left_bar).setOnClickListener(listener);
    }
}
