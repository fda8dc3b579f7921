/*
 * An eight-slot prize wheel popup. onCreate fills slots 1 to 8 from the list, hides each highlight
 * frame, and wires the start and close buttons. Start disables itself and asks
 * viewModel.startLottery for a result. startAnima later moves a single highlight around the slots
 * for five seconds and stops on the winning item, then shows a toast. The start button stays
 * disabled until setLotteryBle re-enables it.
 */
package com.bririra.order.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.LotteryItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖转盘
 */
public class LotteryDialog extends CenterPopupView {

    private final List<LotteryItemBean> list;
    private final BaseChatViewModel viewModel;
    /**
     * Index k holds the highlight frame of slot k+1, in the order onCreate adds them. startAnima
     * shows and hides them by index.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * True while an animation runs. It blocks a second startAnima from overlapping the first.
     */
    boolean isStart = false;
    /**
     * Index in viewList of the highlight currently shown.
     */
    int selectIndex = 0;
    private View ivStart;
    private String orderSn;

    public LotteryDialog(@NonNull Context context, String orderSn, List<LotteryItemBean> data, BaseChatViewModel viewModel) {
        super(context);
        this.list = data;
        this.viewModel = viewModel;
        this.orderSn = orderSn;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Slots are found by the resource names iv_select_i and tv_lottery_i. list must hold at
        // least eight items, because item i-1 fills slot i. Type 0 gets the failure background and
        // any other type gets the money background.
        for (int i = 1; i <= 8; i++) {
            // 按名称查找第 i 个奖项的选中框和文字
            ImageView ivSelect = findViewById(ResourceUtils.getIdByName("iv_select_" + i));
            viewList.add(ivSelect);
            ivSelect.setVisibility(View.GONE);
            TextView tvLottery = findViewById(ResourceUtils.getIdByName("tv_lottery_" + i));
            LotteryItemBean itemBean = list.get(i - 1);
            tvLottery.setText(itemBean.name);
            if (itemBean.type == 0) {
                tvLottery.setBackgroundResource(R.drawable.img_failed);
            } else {
                tvLottery.setBackgroundResource(R.drawable.img_money);
            }
        }

        ivStart = findViewById(R.id.iv_start);
        ivStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStart.setEnabled(false);//防止操接连点击按钮
                // This dialog does not handle the result. The button stays disabled here until
                // setLotteryBle is called.
                viewModel.startLottery(orderSn);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void startAnima(final LotteryItemBean itemBean) {
        // Calls that arrive while the wheel is still running are ignored.
        if (isStart) return;
        selectIndex = 0;
        //开启动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, itemBean.id + 16 - 1).setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Update callbacks fire every frame and often repeat a value, so visibility is
                // changed only when the index actually moves.
                if (selectIndex != animatedValue % 8) {
                    viewList.get(selectIndex).setVisibility(View.GONE);
                    selectIndex = animatedValue % 8;
                    viewList.get(selectIndex).setVisibility(View.VISIBLE);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the flag lets the next startAnima run. The start button is not
                // re-enabled here.
                isStart = false;

                if (itemBean.type == 0) {
                    ToastUtils.showShort("差一点哦！再接再厉！");
                } else {
                    ToastUtils.showShort(String.format("恭喜您获得%s", itemBean.name));
                }
            }
        });
        isStart = true;
        valueAnimator.start();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_lottery;
    }

    public void setLotteryBle() {
        // ivStart is assigned in onCreate, so this must only be called after the dialog has been
        // created.
        ivStart.setEnabled(true);
    }

    public interface OnResultCallback {
        void onSuccess();
    }
}
