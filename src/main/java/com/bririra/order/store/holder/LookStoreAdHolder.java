/*
 * Chat row with a single link that opens the order details screen for the message's order through
 * ARouter.
 */
package com.bririra.order.store.holder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.bririra.order.R;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LookStoreAdHolder extends CustomViewHolder<String> {

    private TextView tvLookAd;

    public LookStoreAdHolder(View itemView, Object data) {
        super(itemView, data);
    }

    @Override
    public void initView(View itemView) {
        tvLookAd = itemView.findViewById(R.id.tvLookAd);
    }

    @Override
    public void onBind(ItemMessage<String> message) {
        super.onBind(message);
        // Global debouncing blocks repeat taps across all globally debounced views for a short
        // window. The order id is read from the bound message at tap time and passed under the
        // "order_id" key.
        ClickUtils.applyGlobalDebouncing(tvLookAd,
                v -> ARouter.getInstance().build("/market/OrderDetailsActivity").withString("order_id", message.getOrder_id()).navigation());
    }
}
