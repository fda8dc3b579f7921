/*
 * Shows the details of an order in a dialog: pick-up and delivery contacts, goods, remark,
 * delivery fee and an extra goods payment. newInstance stores the OrderDetails in the arguments;
 * onCreateView reads it back, binds the views with ButterKnife and fills them in initView;
 * onDestroyView releases the binding. The remark and extra-payment rows are hidden when their
 * values are empty or not positive.
 */
package uyl.cn.kyduser.activity.paotui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bririra.order.bean.OrderDetails;

import uyl.cn.kyduser.R;

/**
 * 取送订单详情弹框
 */
public class QuSongDetailDialog extends DialogFragment {
    @BindView(R.id.tvPickupAddress)
    TextView tvPickupAddress;
    @BindView(R.id.tvPickupName)
    TextView tvPickupName;
    @BindView(R.id.tvPickupPhone)
    TextView tvPickupPhone;
    @BindView(R.id.tvReceiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.tvReceiveName)
    TextView tvReceiveName;
    @BindView(R.id.tvReceivePhone)
    TextView tvReceivePhone;
    @BindView(R.id.tvGoodsInfo)
    TextView tvGoodsInfo;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLegworkPrice)
    TextView tvLegworkPrice;
    @BindView(R.id.tvLegworkPriceBonus)
    TextView tvLegworkPriceBonus;
    @BindView(R.id.tvLegworkPriceValue)
    TextView tvLegworkPriceValue;
    @BindView(R.id.tvExtraPrice)
    TextView tvExtraPrice;
    @BindView(R.id.tvExtraPriceValue)
    TextView tvExtraPriceValue;
    @BindView(R.id.llExtraPrice)
    LinearLayout llExtraPrice;

    /**
     * Read from the arguments in onCreateView before initView runs, so initView can rely on it
     * being set.
     */
    private OrderDetails orderData;

    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * 创建对象
     *
     * @param orderData
     * @return
     */
    public static QuSongDetailDialog newInstance(OrderDetails orderData) {
        Bundle bundle = new Bundle();
        // Passing the order through the arguments bundle lets it survive the system recreating the
        // fragment, which a constructor parameter would not.
        bundle.putSerializable("orderData", orderData);
        QuSongDetailDialog dialog = new QuSongDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title bar and a fully transparent window background, so only the inflated layout is
        // visible.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_qusong_detail, container);
        orderData = (OrderDetails) getArguments().getSerializable("orderData");
        // Binding must happen before initView, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tvPickupAddress.setText(orderData.getAssign_address());
        tvPickupName.setText(orderData.getAssign_name());
        tvPickupPhone.setText(orderData.getAssign_phone());

        tvReceiveAddress.setText(orderData.getTarget_address());
        tvReceiveName.setText(orderData.getTarget_name());
        tvReceivePhone.setText(orderData.getTarget_phone());

        // For example, a weight of 2 gives "<goods type>、2kg".
        tvGoodsInfo.setText(orderData.getGoods_type() + "、" + orderData.getGoods_weight() + "kg");

        if (TextUtils.isEmpty(orderData.getRemark())) {
            llContent.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            tvContent.setText(orderData.getRemark());
            // Lets a long remark scroll inside its TextView.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // A pay status of "1" marks the fee as paid. The bonus note appears only when the bonus
        // parses to more than 0; for example, "3.5" gives "（零钱已抵扣3.5元）", and an empty bonus clears
        // the note.
        if (TextUtils.equals(orderData.getLegwork_pay_status(), "1")) {
            tvLegworkPrice.setText(Html.fromHtml("跑腿配送费<font color=#89b929>(已支付)</font>"));
            if (TextUtils.isEmpty(orderData.getBonus()) || !(Double.parseDouble(orderData.getBonus()) > 0)) {
                tvLegworkPriceBonus.setText("");
            } else {
                tvLegworkPriceBonus.setText(String.format("（零钱已抵扣%s元）", orderData.getBonus()));
            }
        } else {
            // In the unpaid case the bonus TextView is not touched, so it keeps its layout text.
            tvLegworkPrice.setText(Html.fromHtml("跑腿配送费"));
        }
        tvLegworkPriceValue.setText(orderData.getLegwork_price() + "元");

        // The extra-payment row is shown only when zprice parses to more than 0, and a status of
        // 10 or higher marks it as paid.
        if (!TextUtils.isEmpty(orderData.getZprice()) && Double.parseDouble(orderData.getZprice()) > 0) {
            llExtraPrice.setVisibility(View.VISIBLE);
            if (orderData.getStatus() >= 10) {
                tvExtraPrice.setText(Html.fromHtml("商品实际支付<font color=#89b929>(已支付)</font>"));
            } else {
                tvExtraPrice.setText("商品实际支付");
            }
            // For example, zprice "12.5" is shown as "12.5元".
            tvExtraPriceValue.setText(orderData.getZprice() + "元");
        } else {
            llExtraPrice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivClose})
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound fields while the view is being torn down.
        unbinder.unbind();
        super.onDestroyView();
    }
}
