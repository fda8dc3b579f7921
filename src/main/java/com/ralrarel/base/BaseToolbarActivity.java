/*
 * Places each subclass layout below a shared toolbar. setContentView swaps the given id for the
 * toolbar layout, inflates the subclass layout into its user_content frame, and resets the
 * toolbar. setTitle and setTitleWithBack do nothing until setContentView has run, because toolbar
 * is null before that.
 */
package com.ralrarel.base;

import android.view.View;
import android.widget.FrameLayout;

import com.ralrarel.R;
import com.ralrarel.view.MyToolbar;

public abstract class BaseToolbarActivity extends BaseActivity {
    private FrameLayout userContent;
    private MyToolbar toolbar;

    @Override
    public void setContentView(int layoutID) {
        super.setContentView(R.layout.lb_activity_toolbar_base);
        userContent = (FrameLayout) findViewById(R.id.user_content);
        // Inflating with a null parent drops the root's layout params, so the MATCH_PARENT params
        // set below make the view fill the frame.
        View view = getLayoutInflater().inflate(layoutID, null);
        toolbar = (MyToolbar) findViewById(R.id.toolbar);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        userContent.addView(view);
        view.setLayoutParams(layoutParams);
        initToolbar();
    }

    private void initToolbar() {
        // The title starts empty and each screen sets its own through setTitle.
        toolbar.setTitle("");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void setTitle(String title) {
        if (toolbar != null) toolbar.setTitle(title);
    }
    /**
     * 设置页面title
     *
     * @param title 标题
     */
    @Override
    protected void setTitleWithBack(String title) {
        if (toolbar != null) {
            setTitle(title);
            // Shows the left image; clicking it goes back through onBackPressed.
            toolbar.findViewById(R.id.left_img).setVisibility(View.VISIBLE);
            toolbar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    protected MyToolbar getToolbar() {
        return toolbar;
    }
}
