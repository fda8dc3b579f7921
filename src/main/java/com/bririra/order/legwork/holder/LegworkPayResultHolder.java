/*
 * Renders a price breakdown for a paid legwork order. onBind reads a LegworkPayResultBean together
 * with the view model's current orderDetails and shows one row for each fee component above zero,
 * plus a bonus deduction row. setPriceItem is the shared rule that decides whether a row is
 * visible and fills its text with a yuan suffix. Nothing is bound unless both the bean and
 * orderDetails are non-null; otherwise every view keeps its earlier state.
 */
package com.bririra.order.legwork.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bririra.order.R;
import com.bririra.order.bean.LegworkPayResultBean;
import com.bririra.order.bean.OrderDetails;
import com.bririra.order.legwork.LegworkViewmodel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

public class LegworkPayResultHolder extends CustomViewHolder<LegworkPayResultBean> {


    private TextView tvPrice;
    private View rlPriceExtra;
    private View rlPriceBouns;
    private TextView tvPriceExtra;
    private View rlPriceBase;
    private View rlPriceTime;
    private TextView tvPriceBase;
    private TextView tvPriceTime;
    private TextView tvPriceWeather;
    private TextView tvPriceDistance;
    private TextView tvPriceBouns;
    private TextView tvDispatchFee;
    private TextView tvPriceWeight;
    private TextView tvPriceGoods;
    private View rlPriceWeather;
    private View rlPriceDistance;
    private View rlPriceWeight;
    private View rlDispatchFee;
    private View rlPriceGoods;

    LegworkViewmodel viewmodel;

    public LegworkPayResultHolder(View view, Object viewModel) {
        super(view, viewModel);
        this.viewmodel = (LegworkViewmodel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<LegworkPayResultBean> message) {
        super.onBind(message);
        LegworkPayResultBean bean = message.customData;
        // orderDetails is read from the view model on each bind, so the row reflects whatever
        // order is loaded at the moment it is bound.
        OrderDetails orderDetails = viewmodel.orderDetails;
        if (bean != null && orderDetails != null) {
            tvPrice.setText(bean.getOrder_price());
            // errand_type 1 puts zprice in the goods row and hides the extra row; any other value
            // does the reverse. At most one of the two rows therefore shows zprice.
            if (orderDetails.errand_type == 1) {
                rlPriceExtra.setVisibility(View.GONE);
                setPriceItem(rlPriceGoods, tvPriceGoods, bean.getZprice(), "元");
            } else {
                rlPriceGoods.setVisibility(View.GONE);
                setPriceItem(rlPriceExtra, tvPriceExtra, bean.getZprice(), "元");
            }
            setPriceItem(rlPriceBase, tvPriceBase, bean.getP_price(), "元");
            setPriceItem(rlPriceTime, tvPriceTime, bean.getT_price(), "元");
            setPriceItem(rlPriceWeather, tvPriceWeather, bean.getW_price(), "元");
            setPriceItem(rlPriceDistance, tvPriceDistance, bean.getD_price(), "元");
            setPriceItem(rlPriceWeight, tvPriceWeight, bean.getWeight_price(), "元");

            setPriceItem(rlDispatchFee, tvDispatchFee, bean.getDispatch_fee(), "元");

            // The bonus is shown negated, so a bonus of "5" gives "-5元". An empty, zero or
            // negative bonus hides the row.
            if (!TextUtils.isEmpty(bean.getBonus()) && Double.parseDouble(bean.getBonus()) > 0) {
                rlPriceBouns.setVisibility(View.VISIBLE);
                tvPriceBouns.setText(String.format("-%s元", bean.getBonus()));
            } else {
                rlPriceBouns.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Shows rlBase with price plus unit only when price is non-empty and parses to a number above
     * zero. For example, "12.5" becomes "12.5元", while "0" or "-1" hide the row. A string that
     * fails to parse, such as "abc", is logged and leaves the row's visibility and text unchanged.
     */
    private void setPriceItem(View rlBase, TextView tvPriceBase, String price, String unit) {
        try {
            if (!TextUtils.isEmpty(price) && price != null && Double.parseDouble(price) > 0) {
                rlBase.setVisibility(View.VISIBLE);
                tvPriceBase.setText(price + unit);
            } else {
                rlBase.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Each price row pairs a container view, used for visibility, with a text view for the amount.
     * tvPrice holds the order total set from getOrder_price.
     */
    @Override
    public void initView(View itemView) {
        tvPrice = itemView.findViewById(R.id.tvPrice);
        rlPriceExtra = itemView.findViewById(R.id.rlPriceExtra);

        rlPriceGoods = itemView.findViewById(R.id.rlPriceGoods);
        tvPriceGoods = itemView.findViewById(R.id.tvPriceGoods);

        tvPriceExtra = itemView.findViewById(R.id.tvPriceExtra);
        rlPriceBouns = itemView.findViewById(R.id.rlPriceBouns);
        tvPriceBouns = itemView.findViewById(R.id.tvPriceBouns);
        rlPriceBase = itemView.findViewById(R.id.rlPriceBase);
        rlPriceTime = itemView.findViewById(R.id.rlPriceTime);
        rlPriceWeather = itemView.findViewById(R.id.rlPriceWeather);
        rlPriceDistance = itemView.findViewById(R.id.rlPriceDistance);
        rlPriceWeight = itemView.findViewById(R.id.rlPriceWeight);
        rlDispatchFee = itemView.findViewById(R.id.rlDispatchFee);

        tvPriceBase = itemView.findViewById(R.id.tvPriceBase);
        tvPriceTime = itemView.findViewById(R.id.tvPriceTime);
        tvPriceWeather = itemView.findViewById(R.id.tvPriceWeather);
        tvPriceDistance = itemView.findViewById(R.id.tvPriceDistance);
        tvPriceWeight = itemView.findViewById(R.id.tvPriceWeight);
        tvDispatchFee = itemView.findViewById(R.id.tvDispatchFee);
    }
}
