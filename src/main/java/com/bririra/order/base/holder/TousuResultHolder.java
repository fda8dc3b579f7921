/*
 * Chat bubble showing a complaint's handling result: text M plus two reply options whose look
 * depends on the state code T. When T is 1 both options are active with their layout styling; for
 * any other value only option 2 or only option 3 stays visible, filled green with white text. A
 * tap on either option calls the view model's submitTousuHandle with the bound message and 2 or 3.
 */
package com.bririra.order.base.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bririra.order.R;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.base.bean.TousuResultBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class TousuResultHolder extends CustomViewHolder<TousuResultBean> {

    private TextView tv_tousu_handle;
    private TextView tv_handle_2;
    private TextView tv_handle_3;
    BaseChatViewModel viewModel;
    private View display;
    /**
     * Original styling captured in initView, so a T of 1 can restore it after a reused view was
     * turned green.
     */
    private Drawable bg_handle_2;
    private Drawable bg_handle_3;
    private ColorStateList color_handle_2;
    private ColorStateList color_handle_3;

    public TousuResultHolder(View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (BaseChatViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<TousuResultBean> message) {
        super.onBind(message);

        final TousuResultBean customData = message.customData;
        if (customData != null){
            tv_tousu_handle.setText(customData.M);

            // Both options accept taps only when T is 1; in the other states the single visible
            // option is disabled.
            tv_handle_2.setEnabled(customData.T == 1);
            tv_handle_3.setEnabled(customData.T == 1);
            if (customData.T == 1){
                display.setVisibility(View.VISIBLE);
                tv_handle_3.setVisibility(View.VISIBLE);
                tv_handle_2.setVisibility(View.VISIBLE);
                tv_handle_2.setBackground(bg_handle_2);
                tv_handle_3.setBackground(bg_handle_3);
                tv_handle_2.setTextColor(color_handle_2);
                tv_handle_3.setTextColor(color_handle_3);
            }else if (customData.T == 2){
                display.setVisibility(View.GONE);
                tv_handle_3.setVisibility(View.GONE);
                tv_handle_2.setVisibility(View.VISIBLE);
                tv_handle_2.setBackgroundResource(R.drawable.shape_green_real);
                tv_handle_2.setTextColor(Color.WHITE);
            }
            else {
                // Any T other than 1 or 2, including 3, leaves only option 3 shown.
                display.setVisibility(View.GONE);
                tv_handle_2.setVisibility(View.GONE);
                tv_handle_3.setVisibility(View.VISIBLE);
                tv_handle_3.setBackgroundResource(R.drawable.shape_green_real);
                tv_handle_3.setTextColor(Color.WHITE);
            }

            // Re-registered on every bind so the listener captures the current message, with 1000
            // ms debouncing over both views.
            ClickUtils.applySingleDebouncing(new View[]{tv_handle_2,tv_handle_3}, 1000, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view == tv_handle_2){
                        viewModel.submitTousuHandle(message,2);
                        // The toast follows the call directly, without checking any outcome of
                        // submitTousuHandle.
                        ToastUtils.showShort("提交成功");
                    }else if (view == tv_handle_3){
                        viewModel.submitTousuHandle(message,3);
                        ToastUtils.showShort("提交成功");
                    }
                }
            });
        }
    }

    @Override
    public void initView(View itemView) {
        tv_tousu_handle = itemView.findViewById(R.id.tv_tousu_handle);
        tv_handle_2 = itemView.findViewById(R.id.tv_handle_2);
        tv_handle_3 = itemView.findViewById(R.id.tv_handle_3);
        display = itemView.findViewById(R.id.display);
        // Read before any binding restyles the views.
        bg_handle_2 = tv_handle_2.getBackground();
        bg_handle_3 = tv_handle_3.getBackground();
        color_handle_2 = tv_handle_2.getTextColors();
        color_handle_3 = tv_handle_3.getTextColors();

    }
}
