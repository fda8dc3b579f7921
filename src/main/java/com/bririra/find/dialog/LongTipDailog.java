/*
 * Shows a positioned popup menu with four buttons and a pointer arrow drawn either above or below
 * them. isTop picks which arrow image is visible, and isLeft picks how far that arrow is pushed
 * from the left edge. A click on any button dismisses the popup and reports the button as a number
 * from 1 to 4 to the listener.
 */
package com.bririra.find.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.bririra.find.R;

public class LongTipDailog extends PositionPopupView {
    boolean isTop,isLeft;

    public LongTipDailog(@NonNull Context context,boolean isTop,boolean isLeft) {
        super(context);
        this.isTop=isTop;
        this.isLeft=isLeft;
    }

    public interface OnBtClickListener {
        void onClick(int action);
    }

    OnBtClickListener onBtClickListener;

    public void setOnBtClickListener(OnBtClickListener onBtClickListener) {
        this.onBtClickListener = onBtClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivTop=findViewById(R.id.ivTop);
        ImageView ivButtom=findViewById(R.id.ivBottom);
        // Only one arrow is visible at a time: isTop true shows the top arrow and hides the bottom
        // one, and false does the reverse.
        if (isTop){
            ivTop.setVisibility(VISIBLE);
            ivButtom.setVisibility(GONE);
        }else {
            ivTop.setVisibility(GONE);
            ivButtom.setVisibility(VISIBLE);
        }
        int dp4=SizeUtils.dp2px(58);
        // The margin is 58dp when isLeft is true and 127dp otherwise, converted to pixels for the
        // current screen density.
        int leftMargin=isLeft?SizeUtils.dp2px(58):  SizeUtils.dp2px(127);
        // The cast expects both arrows to sit inside a LinearLayout. The same margin is applied to
        // both, so the hidden arrow also matches.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ivTop.getLayoutParams();
        layoutParams.leftMargin=leftMargin;
        ivTop.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2= (LinearLayout.LayoutParams) ivButtom.getLayoutParams();
        layoutParams2.leftMargin=leftMargin;
        ivButtom.setLayoutParams(layoutParams2);
        // Global debouncing makes the four buttons share one debounce window, so a quick second
        // tap on any of them is ignored.
        ClickUtils.applyGlobalDebouncing(new View[]{findViewById(R.id.bt1),findViewById(R.id.bt2),
                findViewById(R.id.bt3),findViewById(R.id.bt4)}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the action is reported. A listener must be set before
                // any tap, because it is called here without a null check.
                dismiss();
                int action = v.getId();
                if (action==R.id.bt1){
                    onBtClickListener.onClick(1);
                }else if (action==R.id.bt2){
                    onBtClickListener.onClick(2);
                }else if (action==R.id.bt3){
                    onBtClickListener.onClick(3);
                }else if (action==R.id.bt4){
                    onBtClickListener.onClick(4);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.f_dialog_long;
    }

}
