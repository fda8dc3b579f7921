/*
 * Drives the chat screen's input area: with(activity) builds an instance, and the bind methods,
 * each returning this, attach the views it controls. The add button toggles the bottom panel and
 * notifies the optional listener unless setControl(false) has disabled it. Keyboard visibility is
 * worked out from window geometry, and a positive measured height is saved through SPStaticUtils.
 * bindBottomLayout must run before the add button is clicked or removeFunView and the visibility
 * methods are called, since they read mBottomLayout or the grid found with it.
 */
package com.bririra.ylmm.message.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bririra.ylmm.R;

public class ChatUiHelper {
    private static final String SHARE_PREFERENCE_NAME = "com.chat.ui";
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    public static final int EVERY_PAGE_SIZE = 21;
    private InputMethodManager mInputManager;//软件盘管理类

    private RelativeLayout mBottomLayout;//底部布局
    private Activity mActivity;//Activity
    private IBottomLayoutListener mListener;//监听
    private LinearLayout mContentLayout;//内容布局
    private LinearLayout mAddLayout;//底部加号布局
    private ImageView mAddButton;//加号按钮
    private AppCompatButton mAudioButton;//语音按钮
    private ImageView mAudioIv;//语音+
    private GridLayout gridLayout;
    /**
     * When false, add-button clicks do nothing; the default is true.
     */
    private boolean control = true;

    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper chatUiHelper = new ChatUiHelper();
        chatUiHelper.mActivity = activity;
        chatUiHelper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return chatUiHelper;
    }

    /**
     * 绑定内容布局
     *
     * @return
     */
    public ChatUiHelper bindContentLayout(LinearLayout linearLayout) {
        mContentLayout = linearLayout;
        return this;
    }

    /**
     * 绑定底部布局
     *
     * @param bottomLayout
     * @return
     */
    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        // The function grid is looked up inside the bottom layout, so removeFunView works only
        // after this call and only on children of that grid.
        gridLayout=bottomLayout.findViewById(R.id.glMsgContrll);
        return this;
    }


    /**
     * 绑定加号布局
     *
     * @param addLayout
     * @return
     */
    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    /**
     * 添加按钮状态监听
     *
     * @param listener
     * @return
     */
    public ChatUiHelper bindBottomLayoutListener(IBottomLayoutListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 删除视图
     */
    public void removeFunView(View view) {
        gridLayout.removeView(view);
    }

    /**
     * 绑定语音按钮
     *
     * @return
     */
    public ChatUiHelper bindAudioBtn(AppCompatButton ImageView) {
        mAudioButton = ImageView;
        return this;
    }

    /**
     * 是否禁用功能按钮
     * @param control
     * @return
     */
    public ChatUiHelper setControl(boolean control){
        this.control=control;
        return this;
    }

    /**
     * 绑定底部扩展按钮
     *
     * @return
     */
    public ChatUiHelper bindToAddButton(ImageView imageView) {
        mAddButton = imageView;
        mAddButton.setOnClickListener(view -> {
            if(control) {
                if (mBottomLayout.isShown()) {
                    hideBottomLayout();
                    if (mListener != null) {
                        mListener.hideBottomLayout();
                    }
                    mAddButton.setImageResource(R.mipmap.ic_add);
                } else {
                    showBottomLayout();
                    if (mListener != null) {
                        mListener.showBottomLayout();
                    }
                    mAddButton.setImageResource(R.mipmap.ic_add);
                }
            }
        });
        return this;
    }

    /**
     * 底部是否显示
     * @return
     */
    public boolean isShowHideBottom() {
        return mBottomLayout.isShown();
    }

    /**
     * 隐藏底部布局
     */
    public void hideBottomLayout() {
        // A no-op when the panel is already not shown, so calling it twice is harmless.
        if (mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    /* 显示底部布局 */
    private void showBottomLayout() {
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示软件盘
     * @return
     */
    public boolean isSoftInputShown() {
        // Measuring has a side effect: a positive height is also stored under soft_input_height.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * dp 转 像素
     * @param dp
     * @return
     */
    public int dip2Px(int dp) {
        float density = mActivity.getApplicationContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: with density 2.75, 10 dp gives 27.5 + 0.5 = 28 after
        // truncation.
        return (int) (dp * density + 0.5F);
    }

    /**
     * 支持软件盘高度
     * @return
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        // Space below the visible frame: a 2340 px root with the visible frame ending at 1400
        // gives 940 px, which still includes the navigation bar.
        int softInputHeight = screenHeight - r.bottom;
        /* 减去底部虚拟按键栏高度 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // The bar height is subtracted so only the keyboard counts; with a 126 px bar the 940
            // above becomes 814. On older versions the bar stays in.
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }
        // Only positive heights are saved, so a hidden keyboard never overwrites the last measured
        // value.
        if (softInputHeight > 0) {
            SPStaticUtils.put(SHARE_PREFERENCE_TAG, softInputHeight);
        }
        return softInputHeight;
    }

    /**
     * 锁定内容高度
     */
    private void lockContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        // Pins the content to its current pixel height and drops its weight so it stops resizing
        // with the layout; the params object is changed in place.
        params.height = mContentLayout.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 获取软件盘button高度
     * @return
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // getMetrics gives the height apps can use, without the navigation bar; getRealMetrics
        // below gives the full display height, and the difference is the bar.
        int usableHeight = metrics.heightPixels;

        mActivity.getWindowManager()
                .getDefaultDisplay()
                .getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // A zero or negative difference means no bar, so the result is never below 0.
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    /**
     * 获取屏幕宽
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 底部监听
     */
    public interface IBottomLayoutListener {

        /**
         * Called after the add button has made the panel visible, and hideBottomLayout after it
         * hid it, only when a listener is bound.
         */
        void showBottomLayout();

        void hideBottomLayout();
    }
}
