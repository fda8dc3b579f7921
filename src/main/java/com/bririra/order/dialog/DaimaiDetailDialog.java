package com.bririra.order.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrarel.adapter.BaseAdapter;
import com.ralrarel.adapter.IViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.R;
import com.bririra.order.bean.OrderDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 代买详情
 */
public class DaimaiDetailDialog extends CenterPopupView {

    /**
     * Must be non-null. initView reads its fields directly while onCreate runs.
     */
    private OrderDetails orderData;

    /**
     * Dereferences nothing at construction. orderData is first used when onCreate runs.
     */
    public DaimaiDetailDialog(@NonNull Context context, OrderDetails orderData) {
        super(context);
        this.orderData = orderData;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_daimai_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        TextView tvBuyAddress = findViewById(R.id.tvBuyAddress);
        TextView tvReceiveAddress = findViewById(R.id.tvReceiveAddress);
        TextView tvReceiveName = findViewById(R.id.tvReceiveName);
        TextView tvReceivePhone = findViewById(R.id.tvReceivePhone);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvLegworkPrice = findViewById(R.id.tvLegworkPrice);
        TextView tvLegworkPriceValue = findViewById(R.id.tvLegworkPriceValue);
        TextView tvLegworkPriceBonus = findViewById(R.id.tvLegworkPriceBonus);
        TextView tvGoodsPriceValue = findViewById(R.id.tvGoodsPriceValue);
        TextView tvGoodsPrice = findViewById(R.id.tvGoodsPrice);
        TextView tvBudgetPrice = findViewById(R.id.tvBudgetPrice);
        TextView tvBudgetPriceValue = findViewById(R.id.tvBudgetPriceValue);
        View llGoodPrice = findViewById(R.id.llGoodPrice);
        RecyclerView rvImages = findViewById(R.id.recyclerView_images);

        // Null or empty assign_address shows the fallback label "就近购买" instead of an address.
        if (TextUtils.isEmpty(orderData.assign_address)) {
            tvBuyAddress.setText("就近购买");
        } else {
            tvBuyAddress.setText(orderData.assign_address);
        }
        tvReceiveAddress.setText(orderData.target_address);
        tvReceiveName.setText(orderData.target_name);
        tvReceivePhone.setText(orderData.target_phone);
        tvContent.setText(orderData.order_content);
        // Lets text longer than the TextView's visible area scroll inside the view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The images section is hidden when order_images is null or empty. Otherwise it is shown
        // as a grid with five columns per row.
        if (orderData.order_images != null && orderData.order_images.size() > 0) {
            rvImages.setVisibility(View.VISIBLE);
            rvImages.setLayoutManager(new GridLayoutManager(getContext(), 5));
            List<String> list = new ArrayList<>();
            // Only the first element of order_images is used, as a comma-separated string of URLs.
            // For example, "a.jpg,b.jpg" gives two cells. An empty first element leaves the list
            // empty, so the grid is visible but has no cells.
            if (orderData.order_images != null && orderData.order_images.size() > 0 && !TextUtils.isEmpty(orderData.order_images.get(0))) {
                list = Arrays.asList(orderData.order_images.get(0).split(","));
            }
            ImageDisplayAdapter imageDisplayAdapter = new ImageDisplayAdapter(getContext(), list);
            imageDisplayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Re-splits the same first element on every tap to build the List<Object> that
                    // asImageViewer takes. Its indexes match the adapter's, so position selects
                    // the tapped image.
                    if (orderData.order_images != null && orderData.order_images.size() > 0 && !TextUtils.isEmpty(orderData.order_images.get(0))) {
                        List<Object> images = new ArrayList<>();
                        for (String orderImage : orderData.order_images.get(0).split(",")) {
                            images.add(orderImage);
                        }
                        // Opens the viewer at the tapped image and uses that cell's ImageView as
                        // the source view for the open transition.
                        new XPopup.Builder(getContext())
                                .asImageViewer((ImageView) view.findViewById(R.id.iv_show_image), position, images,
                                        (popupView, position1) -> {
                                            // Runs when the viewer pages to position1. It points
                                            // the viewer's source view at the grid cell for that
                                            // index, so closing animates back to the image now
                                            // shown.
                                            ImageView imageView =
                                                    rvImages.getChildAt(position1).findViewById(R.id.iv_show_image);
                                            popupView.updateSrcView(imageView);

                                        }, new SmartGlideImageLoader())
                                .show();
                    }
                }
            });
            rvImages.setAdapter(imageDisplayAdapter);
        } else {
            rvImages.setVisibility(View.GONE);
        }
        // A legwork_pay_status of "1" marks the fee as paid. The bonus line is filled only when
        // bonus parses to a value above 0, and cleared otherwise. When the fee is unpaid, the
        // bonus view is not touched and keeps whatever text the layout gives it.
        if (TextUtils.equals(orderData.legwork_pay_status, "1")) {
            tvLegworkPrice.setText(Html.fromHtml("跑腿配送费<font color=#89b929>(已支付)</font>"));
            if (!TextUtils.isEmpty(orderData.bonus) && Double.parseDouble(orderData.bonus) > 0) {
                tvLegworkPriceBonus.setText(String.format("（零钱已抵扣%s元）", orderData.bonus));
            } else {
                tvLegworkPriceBonus.setText("");
            }
        } else {
            tvLegworkPrice.setText(Html.fromHtml("跑腿配送费"));
        }
        // Price fields are shown as stored, with the unit appended and no formatting.
        tvLegworkPriceValue.setText(orderData.legwork_pay_price + "元");
        tvBudgetPrice.setText("商品价格预估");
        tvBudgetPriceValue.setText(orderData.budget + "元");
        // The actual goods price row appears only when zprice parses to more than 0. A status of
        // 10 or above labels it as paid; for example, status 9 shows the plain label.
        if (!TextUtils.isEmpty(orderData.zprice) && Double.parseDouble(orderData.zprice) > 0) {
            llGoodPrice.setVisibility(View.VISIBLE);
            if (orderData.status >= 10) {
                tvGoodsPrice.setText(Html.fromHtml("商品实际支付<font color=#89b929>(已支付)</font>"));
            } else {
                tvGoodsPrice.setText("商品实际支付");
            }
            tvGoodsPriceValue.setText(orderData.zprice + "元");
        } else {
            llGoodPrice.setVisibility(View.GONE);
        }
    }


    /**
     * Binds each URL string to one grid cell and loads it with Glide. The delete child is
     * registered so that the adapter's child-click listener receives its taps.
     */
    class ImageDisplayAdapter extends BaseAdapter<String> {

        private boolean isEdit = false;
        private Context context;

        public ImageDisplayAdapter(Context context, List<String> data) {
            super(R.layout.item_display_image_layout, data);
            this.context = context;
        }

        @Override
        protected void convert(IViewHolder helper, String item) {
            helper.setGone(R.id.ll_delete_image, isEdit);
            helper.addOnClickListener(R.id.ll_delete_image);
            // Loads through the dialog's context into the cell's QMUIRadiusImageView. The cast
            // requires iv_show_image to be that view type in item_display_image_layout.
            Glide.with(context).load(item).into((QMUIRadiusImageView) helper.getView(R.id.iv_show_image));
        }
    }
}
