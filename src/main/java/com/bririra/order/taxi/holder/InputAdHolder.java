/*
 * Binds an editable ad-text card. onBind enables or disables the text box and its ignore and
 * submit buttons from the bean's h and the order status in the TATViewModel, then copies every
 * edit back into the bean's input so the text survives recycling. Each bind's watcher is kept in
 * the EditText's tag, so the next bind can remove it before adding a new one. initView must run
 * before onBind, and the bind stops with no change when orderDetails or customData is null.
 */
package com.bririra.order.taxi.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bririra.order.R;
import com.bririra.order.bean.ComeInAdBean;
import com.bririra.order.bean.OrderDetails;
import com.bririra.order.taxi.TATViewModel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

/**
 * 进口广告（发送广告）
 *
 */
public class InputAdHolder extends CustomViewHolder<ComeInAdBean> {

    private EditText editeView;

    private TextView tvIgnore, tvSubmit;

    private TATViewModel viewModel;

    public InputAdHolder(@NonNull View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (TATViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<ComeInAdBean> message) {
        super.onBind(message);

        // viewModel is read here with no check, so the holder needs a non-null TATViewModel.
        OrderDetails orderDetails = viewModel.orderDetails;
        if (orderDetails == null || message.customData == null) return;
        final ComeInAdBean bean = message.customData;
        // The box's text is set from this bean's input once the previous watcher is removed.

        if (bean.h == 2) {
            // An h of 2 locks the box and both buttons whatever the order status.
            editeView.setEnabled(false);
            tvIgnore.setEnabled(false);
            tvSubmit.setEnabled(false);
        } else {
            // Otherwise they lock when status is above 9 or exactly 2; status 10 or 2 locks,
            // status 5 unlocks.
            if (orderDetails.status > 9 || orderDetails.status == 2) {
                editeView.setEnabled(false);
                tvIgnore.setEnabled(false);
                tvSubmit.setEnabled(false);
            } else {
                editeView.setEnabled(true);
                tvIgnore.setEnabled(true);
                tvSubmit.setEnabled(true);
            }
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bean always holds the box's latest text, which the next bind of this bean
                // writes back.
                bean.input = editeView.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // 复用时移除上一次绑定的监听
        Object oldWatcher = editeView.getTag();
        // Without removal, the old watcher, still tied to the previous bean, would copy this
        // bean's text into that bean when setText runs below.
        if (oldWatcher != null && oldWatcher instanceof TextWatcher) {
            editeView.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editeView.setText(bean.input);
        // Re-reading the box makes input match exactly what the box now shows.
        bean.input = editeView.getText().toString();
        // The watcher is added after setText, so filling the box here does not fire it.
        editeView.addTextChangedListener(watcher);
        editeView.setTag(watcher);
    }

    @Override
    public void initView(View itemView) {
        editeView = itemView.findViewById(R.id.tv_address_edit);
        tvIgnore = itemView.findViewById(R.id.tv_czc_address_cancel);
        tvSubmit = itemView.findViewById(R.id.tv_czc_address_submit);
    }
}
