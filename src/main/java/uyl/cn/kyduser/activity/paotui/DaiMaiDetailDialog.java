/*
 * Shows an errand order's details in a dialog: purchase and delivery addresses, recipient, order
 * text, attached images and fee lines. newInstance stores the OrderDetails in the fragment
 * arguments, and onCreateView reads it back, binds the views with ButterKnife and fills them
 * through initView. Tapping an image opens ImgBigActivity with every image URL and the tapped
 * index. onDestroyView releases the bindings. The dialog must be created through newInstance,
 * since onCreateView expects the "orderData" argument to be present.
 */
package uyl.cn.kyduser.activity.paotui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bririra.order.bean.OrderDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.activity.common.ImgBigActivity;
import uyl.cn.kyduser.activity.paotui.adapter.ImageDisplayAdapter;

/**
 * 订单详情弹框
 */
public class DaiMaiDetailDialog extends DialogFragment {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclerView_images)
    RecyclerView rvImages;
    @BindView(R.id.tvBuyAddress)
    TextView tvBuyAddress;
    @BindView(R.id.tvReceiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.tvReceiveName)
    TextView tvReceiveName;
    @BindView(R.id.tvReceivePhone)
    TextView tvReceivePhone;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLegworkPrice)
    TextView tvLegworkPrice;
    @BindView(R.id.tvLegworkPriceValue)
    TextView tvLegworkPriceValue;
    @BindView(R.id.tvLegworkPriceBonus)
    TextView tvLegworkPriceBonus;
    @BindView(R.id.linHomeHb)
    LinearLayout linHomeHb;
    @BindView(R.id.tvBudgetPrice)
    TextView tvBudgetPrice;
    @BindView(R.id.tvBudgetPriceValue)
    TextView tvBudgetPriceValue;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvGoodsPriceValue)
    TextView tvGoodsPriceValue;
    /**
     * Created in onCreateView and used in onDestroyView, so the two must run in that order for
     * each view.
     */
    private Unbinder unbinder;
    private OrderDetails orderData;
    @BindView(R.id.llGoodPrice)
    LinearLayout llGoodPrice;

    /**
     * The "orderData" key must match the one read in onCreateView; arguments survive fragment
     * re-creation, so the order is restored with them.
     */
    public static DaiMaiDetailDialog newInstance(OrderDetails orderData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderData", orderData);
        DaiMaiDetailDialog dialog = new DaiMaiDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the fragment being shown as a dialog; getDialog() is null when it is used as
        // an embedded fragment.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout's own
        // background is visible around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_daimai_detail, container);
        // Read before initView, which dereferences orderData without a null check.
        orderData = (OrderDetails) getArguments().getSerializable("orderData");
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // An empty purchase address shows the fallback label "就近购买" (buy nearby) instead of a
        // blank line.
        if (TextUtils.isEmpty(orderData.getAssign_address())) {
            tvBuyAddress.setText("就近购买");
        } else {
            tvBuyAddress.setText(orderData.getAssign_address());
        }
        tvReceiveAddress.setText(orderData.getTarget_address());
        tvReceiveName.setText(orderData.getTarget_name());
        tvReceivePhone.setText(orderData.getTarget_phone());
        tvContent.setText(orderData.getOrder_content());
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // All image URLs are stored as one comma-separated string in the first list element, for
        // example ["a.jpg,b.jpg"], which gives two images in a five-column grid; if that element
        // is empty, the grid is shown with an empty list.
        if(orderData.getOrder_images() != null && orderData.getOrder_images().size() > 0) {
            rvImages.setVisibility(View.VISIBLE);
            rvImages.setLayoutManager(new GridLayoutManager(getContext(), 5));
            List<String> imgList = new ArrayList<>();
            if (orderData.getOrder_images() != null && orderData.getOrder_images().size() > 0 && !TextUtils.isEmpty(orderData.getOrder_images().get(0))) {
                imgList = Arrays.asList(orderData.getOrder_images().get(0).split(","));
            }
            ImageDisplayAdapter imageAdapter = new ImageDisplayAdapter(getContext(), imgList);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Splits the string again into an ArrayList because the Intent extra needs a
                    // Serializable list; since the split is the same, position lines up with the
                    // adapter item that was tapped.
                    if (orderData.getOrder_images() != null && orderData.getOrder_images().size() > 0 && !TextUtils.isEmpty(orderData.getOrder_images().get(0))) {
                        List<String> imgData = new ArrayList<>();
                        for (String s : (orderData.getOrder_images().get(0).split(","))) {
                            imgData.add(s);
                        }
                        startActivity(new Intent(getContext(), ImgBigActivity.class).putExtra("img", (ArrayList) imgData).putExtra("index", position));
                    }
                }
            });
            rvImages.setAdapter(imageAdapter);
        }else {
            rvImages.setVisibility(View.GONE);
        }

        // A pay status of exactly "1" labels the delivery fee as paid. In that case a bonus that
        // parses above 0, for example "2.5", adds the note "（零钱已抵扣2.5元）"; parseDouble throws on
        // non-numeric text.
        if (TextUtils.equals(orderData.getLegwork_pay_status(), "1")) {
            tvLegworkPrice.setText(Html.fromHtml("跑腿配送费<font color=#89b929>(已支付)</font>"));
            if (!TextUtils.isEmpty(orderData.getBonus()) && Double.parseDouble(orderData.getBonus()) > 0) {
                tvLegworkPriceBonus.setText(String.format("（零钱已抵扣%s元）", orderData.getBonus()));
            } else {
                tvLegworkPriceBonus.setText("");
            }
        } else {
            tvLegworkPrice.setText(Html.fromHtml("跑腿配送费"));
        }
        tvLegworkPriceValue.setText(orderData.getLegwork_price() + "元");
        tvBudgetPrice.setText("商品价格预估");
        tvBudgetPriceValue.setText(orderData.getBudget() + "元");
        // The actual goods price row appears only when zprice parses to more than 0, so "0" or
        // empty hides it. A status of 10 or higher adds the paid marker to that row's label.
        if (!TextUtils.isEmpty(orderData.getZprice()) && Double.parseDouble(orderData.getZprice()) > 0) {
            llGoodPrice.setVisibility(View.VISIBLE);
            if (orderData.getStatus()>=10) {
                tvGoodsPrice.setText(Html.fromHtml("商品实际支付<font color=#89b929>(已支付)</font>"));
            } else {
                tvGoodsPrice.setText("商品实际支付");
            }
            tvGoodsPriceValue.setText(orderData.getZprice() + "元");
        } else {
            llGoodPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Only ivClose is bound to this handler, so every call dismisses the dialog.
     */
    @OnClick(R.id.ivClose)
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super.onDestroyView() so the bound view fields are cleared while the
        // fragment still holds the view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
