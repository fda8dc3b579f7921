/*
 * Shows an incoming rating request as a star bar and a grid of tag chips, each chip's selection
 * held in its tag object's t flag. For an unrated message, the tags come from the view model's
 * cached config for the chosen star count, and taps toggle them. The submit button then sends the
 * stars and the selected tag keys through TATViewModel. A rated message (t == 1) gets a locked
 * bar, locked tags and a disabled button, and shows its stored tags. initView builds the adapter
 * and click listener once per holder, while onBind rewires the bar and button for each message.
 */
package com.bririra.order.taxi.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class CommentInHolder extends CustomViewHolder<CommentReceiveBean> {

    private TextView tvEva, tvTips, postion_name;
    private RecyclerView rvEva;
    EvaAdapter adapter;
    private RatingBar ratingBar;
    /**
     * Shared by all binds of this holder; onBind sets canChange to lock or unlock tag taps.
     */
    private MyClickListener listener;
    TATViewModel viewModel;
    public CommentInHolder(View itemView, Object payload) {
        super(itemView, payload);
        viewModel = (TATViewModel) payload;
    }

    @Override
    public void onBind(ItemMessage<CommentReceiveBean> message) {
        super.onBind(message);
        CommentReceiveBean customData = message.customData;
        if(customData==null){
            return;
        }
        postion_name.setText(customData.m);
        if(viewModel!=null&&viewModel.driverRatingBeans!=null){
            LogUtils.e(viewModel.driverRatingBeans);
        }

        //点击星星
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, so 3.5 becomes 3. The config's tags are shared,
                // so the old score's choices are cleared on them.
                int start = (int) rating;
                if (start != customData.start) {
                    for (DriverRatingBean.StaraBean tag : adapter.getData()) tag.setT(0);
                }
                customData.start = start;
                setSetPingfen(tvTips,start);
                adapter.setNewData(getStarList(customData.start));
            }
        });

        //提交评价
        tvEva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a rating and at least one selected tag. Selected keys are joined with
                // commas in list order: with keys 3, 5 and 8, and only 3 and 8 selected, the
                // result is "3,8".
                if(customData.start<=0){
                    ToastUtils.showShort("请选择评分！");
                    return;
                }
                String specific ="";
                for(int i =0;i<adapter.getData().size();i++){
                    DriverRatingBean.StaraBean staraBean = adapter.getData().get(i);
                    int t = staraBean.getT();
                    if(t==1){
                        if(!specific.isEmpty()){
                            specific = specific+",";
                        }
                        specific = specific+staraBean.getKey();
                    }
                }
                if(TextUtils.isEmpty(specific)){
                    ToastUtils.showShort("请选择评价标签");
                    return;
                }
                viewModel.commitCommentWithOrder(customData.start+"",specific,message);
            }
        });

        //是否已经评论
        if(customData.t==1){

            // Rated message: the bar becomes indicator-only, tag taps are locked and submit is
            // disabled. The stored tags from p.tAPS are shown instead of the config's list.
            ratingBar.setIsIndicator(true);
            listener.canChange = false;
            tvEva.setEnabled(false);
            ratingBar.setRating(customData.start);
            setSetPingfen(tvTips,customData.start);
            adapter.setNewData(customData.p.tAPS);

        }else{
            // Unrated: everything is made editable again, since this recycled holder may have
            // shown a rated message before. Tags come from the config entry for the stored star
            // count.
            ratingBar.setIsIndicator(false);
            tvEva.setEnabled(true);
            listener.canChange = true;
            ratingBar.setRating(customData.start);
            setSetPingfen(tvTips,customData.start);
            adapter.setNewData(getStarList(customData.start));
        }

    }

    /**
     * Maps a star count to the tips text and colour: 0 gives the prompt in grey, 1 to 5 give their
     * own texts in yellow, and any other value, such as 6 or -1, gives the prompt in yellow.
     */
    public void setSetPingfen(TextView tvStar, int star){
        if(star == 0){
            tvStar.setText("您的评价会让我们做得更好");
            tvStar.setTextColor(Utils.getApp().getResources().getColor(R.color.color_c0c0c0));
        }  else{
            tvStar.setTextColor(Utils.getApp().getResources().getColor(R.color.text_yellow));
            if (star == 1){
                tvStar.setText("非常不满意，体验非常差");
            }else if(star == 2){
                tvStar.setText("不满意，比较差");
            }else if(star == 3){
                tvStar.setText("体验一般，还需改善");
            }else if(star == 4){
                tvStar.setText("比较满意，可以优化");
            }else if(star == 5){
                tvStar.setText("非常满意，无可挑剔");
            }else{
                tvStar.setText("您的评价会让我们做得更好");
            }
        }
    }

    @Override
    public void initView(View view) {
        postion_name = view.findViewById(R.id.postion_name);
        ratingBar = view.findViewById(R.id.ratingBar);
        tvEva = view.findViewById(R.id.tvItemChatEva);
        tvTips = view.findViewById(R.id.tvItemChatStar);
        rvEva = view.findViewById(R.id.rvItemChatEva);
        adapter = new EvaAdapter();
        adapter.bindToRecyclerView(rvEva);
        listener = new MyClickListener();
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Returns the tag list of the first config entry whose star equals rating. It returns a fresh
     * empty list when the config is null or has no such entry.
     */
    public List<DriverRatingBean.StaraBean> getStarList(int rating){
        List<DriverRatingBean> driverRatingBeans = viewModel.driverRatingBeans;
        if(driverRatingBeans==null){
            return new ArrayList<>();
        }
        for(int i =0;i<driverRatingBeans.size();i++){
            DriverRatingBean driverRatingBean = driverRatingBeans.get(i);
            int star = driverRatingBean.getStar();
            if(star==rating){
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
            TextView tvEva = helper.getView(R.id.tvItemChatEva);
            tvEva.setText(item.getValue());
            int t = item.getT();//当前选择状态 0：未选中，1：选中
            if(t==1){
                tvEva.setBackgroundResource(R.drawable.shape_green_real);
                tvEva.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                tvEva.setBackgroundResource(R.drawable.shape_gray_real);
                tvEva.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));
            }
        }
    }

    class MyClickListener implements BaseQuickAdapter.OnItemClickListener{

        public boolean canChange = true;

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if(!canChange){
                return;
            }
            DriverRatingBean.StaraBean item = CommentInHolder.this.adapter.getItem(position);
            int t = item.getT();
            if(t==1){
                item.setT(0);
            }else{
                item.setT(1);
            }
            CommentInHolder.this.adapter.notifyItemChanged(position);
        }
    }
}
