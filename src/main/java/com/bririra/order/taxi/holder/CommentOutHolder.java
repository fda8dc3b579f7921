/*
 * Renders one received rating message in the chat list. onBind writes the bean's m text, puts its
 * star count into a read-only RatingBar with a "N星评价" caption, then keeps only the p.tAPS tags
 * whose getT() is 1 and hands them to the nested EvaAdapter, which draws each tag as a pill.
 * initView must run before onBind, because it looks up the views and binds the adapter to its
 * RecyclerView. The view model is cast to TATViewModel in the constructor. Its driverRatingBeans
 * list gates the star and tag part of the bind and is the table getStarList searches.
 */
package com.bririra.order.taxi.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.adapter.BaseAdapter;
import com.ralrarel.adapter.IViewHolder;
import com.bririra.order.R;
import com.bririra.order.bean.CommentReceiveBean;
import com.bririra.order.bean.DriverRatingBean;
import com.bririra.order.taxi.TATViewModel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 出口评价
 *
 */
public class CommentOutHolder extends CustomViewHolder<CommentReceiveBean> {

    private TextView postion_name;

    private RatingBar ratingBar;

    private TextView tvTips;

    private RecyclerView rvEva;

    EvaAdapter adapter;

    TATViewModel viewModel;

    public CommentOutHolder(@NonNull View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (TATViewModel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<CommentReceiveBean> message) {
        super.onBind(message);
        CommentReceiveBean bean = message.customData;
        postion_name.setText(bean.m);
        // When the view model or its driverRatingBeans is null, the bind stops after the m text,
        // so the stars, caption and tags keep what an earlier bind of this recycled holder left.
        if (viewModel == null || viewModel.driverRatingBeans == null) return;
        // Indicator mode keeps the bar display-only, so the user cannot change a rating already
        // sent.
        ratingBar.setIsIndicator(true);
        ratingBar.setRating(bean.start);
        tvTips.setText(bean.start + "星评价");

        // 只显示已选中的评价标签
        List<DriverRatingBean.StaraBean> beanList = new ArrayList<>();
        // Example: tags with getT() values 1, 0, 1 leave the first and third in beanList, in their
        // original order.
        List<DriverRatingBean.StaraBean> taps = bean.p.tAPS;
        for (int i = 0; i < taps.size(); i++) {
            DriverRatingBean.StaraBean taBean = taps.get(i);
            if (taBean.getT() == 1) {
                beanList.add(taBean);
            }
        }
        // setNewData replaces the adapter's whole list, so tags from an earlier bind do not
        // linger.
        adapter.setNewData(beanList);
    }

    @Override
    public void initView(View itemView) {
        postion_name = itemView.findViewById(R.id.postion_name);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        tvTips = itemView.findViewById(R.id.tvItemChatStar);
        rvEva = itemView.findViewById(R.id.rvItemChatEva);

        adapter = new EvaAdapter();
        adapter.bindToRecyclerView(rvEva);
    }

    /**
     * Scans viewModel.driverRatingBeans in order and returns getStara() of the first bean whose
     * getStar() equals startNum, or a new empty list when none match. For startNum 4 and beans
     * with stars 5, 4, 3, the second bean's list is returned. Callers need a non-null view model
     * and driverRatingBeans.
     */
    public List<DriverRatingBean.StaraBean> getStarList(int startNum) {
        List<DriverRatingBean> driverRatingBeans = viewModel.driverRatingBeans;
        for (int i = 0; i < driverRatingBeans.size(); i++) {
            DriverRatingBean driverRatingBean = driverRatingBeans.get(i);
            if (driverRatingBean.getStar() == startNum) {
                return driverRatingBean.getStara();
            }
        }
        return new ArrayList<>();
    }

    class EvaAdapter extends BaseAdapter<DriverRatingBean.StaraBean> {
        public EvaAdapter() {
            super(R.layout.item_chat_eva);
        }

        @Override
        protected void convert(IViewHolder helper, DriverRatingBean.StaraBean item) {
            TextView textView = helper.getView(R.id.tvItemChatEva);
            textView.setText(item.getValue());
            // A getT() of 1 gives a green pill with white text and any other value a gray one;
            // onBind passes only getT() 1 tags, so gray appears only if the adapter is filled some
            // other way.
            if (item.getT() == 1) {
                textView.setBackgroundResource(R.drawable.shape_green_real);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.shape_gray_real);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));
            }
        }
    }
}
