/*
 * Renders a rating card in the chat: a star bar, the tag list configured for the chosen star
 * count, a submit button, and a complaint photo grid of up to four pictures. Tag lists come from
 * viewModel.driverRatingBeans, and toggles are written onto those same beans; submit joins the
 * selected tag keys and hands them with the score to commitCommentWithOrder. Picked photos live in
 * tousuMedia, and refreshTouSuImage derives the grid contents from it. initView wires the adapters
 * and grid clicks once per holder, while onBind resets state for each message and reattaches the
 * rating and submit listeners.
 */
package com.bririra.order.store.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrarel.adapter.BaseAdapter;
import com.ralrarel.adapter.IViewHolder;
import com.ralrarel.utils.GlideEngine;
import com.ralrarel.utils.YLCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.bririra.order.R;
import com.bririra.order.adapter.ImageTouSuAdapter;
import com.bririra.order.bean.CommentReceiveBean;
import com.bririra.order.bean.DriverRatingBean;
import com.bririra.order.store.StoreViewmodel;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreComment2InHolder extends CustomViewHolder<CommentReceiveBean> {


    private TextView postion_name;
    private RatingBar ratingBar;
    private RatingBar ratingBar2;
    private TextView tvEva;
    private TextView tvTips;
    private TextView tvTips2;
    private RecyclerView rvEva;
    private RecyclerView rvEva2;
    private EditText editText;
    StoreViewmodel viewModel;

    /**
     * adapter drives rvEva under the first star bar; adapter2 only receives data when a message
     * has no customData.
     */
    EvaAdapter adapter;
    EvaAdapter adapter2;

    /**
     * Each listener toggles tags in its own adapter, and onBind can lock only listener, through
     * canChange.
     */
    private MyClickListener listener;
    private MyClickListener listener2;
    /**
     * tousuMedia is the picker selection and is handed back to the picker as preselected data;
     * tousuImage holds the file paths derived from it.
     */
    List<LocalMedia> tousuMedia = new ArrayList<>();
    List<String> tousuImage = new ArrayList<>();
    /**
     * Id of the message whose photo picks tousuMedia currently holds, so rebinding the same
     * message keeps them.
     */
    private String boundId;

    public StoreComment2InHolder(View itemView, Object data) {
        super(itemView, data);
        viewModel = (StoreViewmodel) data;
    }

    @Override
    public void initView(View itemView) {
        postion_name = itemView.findViewById(R.id.postion_name);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        ratingBar2 = itemView.findViewById(R.id.ratingBar2);
        tvEva = itemView.findViewById(R.id.tvItemChatEva);
        tvTips = itemView.findViewById(R.id.tvItemChatStar);
        tvTips2 = itemView.findViewById(R.id.tvItemChatStar2);
        rvEva = itemView.findViewById(R.id.rvItemChatEva);
        rvEva2 = itemView.findViewById(R.id.rvItemChatEva2);
        adapter = new EvaAdapter();
        adapter.bindToRecyclerView(rvEva);
        listener = new MyClickListener(adapter);
        adapter.setOnItemClickListener(listener);

        adapter2 = new EvaAdapter();
        adapter2.bindToRecyclerView(rvEva2);
        listener2 = new MyClickListener(adapter2);
        adapter2.setOnItemClickListener(listener2);

        // Four columns match the four-photo limit, so a full selection fills exactly one row.
        RecyclerView rvItemChatImg = itemView.findViewById(R.id.rvItemChatImg);
        editText = itemView.findViewById(R.id.tv_tousu_yuanyin);
        rvItemChatImg.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        imgAdapter = new ImageTouSuAdapter(rvItemChatImg.getContext(), R.layout.item_tousu_image, true);
        imgAdapter.bindToRecyclerView(rvItemChatImg);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty item is the add slot appended by refreshTouSuImage; tapping it opens
                // the picker, while tapping a photo opens the viewer.
                if (TextUtils.isEmpty(imgAdapter.getItem(position))) {
                    // The context is cast to Activity, so the grid must sit in an Activity
                    // context.
                    PictureSelector.create((Activity) rvItemChatImg.getContext())
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .setCompressEngine(new YLCompressEngine(100))
                            .setMaxSelectNum(4)
                            .isDisplayCamera(true)
                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .setSelectedData(tousuMedia)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // The result replaces the whole selection rather than adding
                                    // to it.
                                    tousuMedia.clear();
                                    tousuMedia.addAll(result);
                                    refreshTouSuImage();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // Copied so that trimming the add slot leaves the adapter's data alone.
                    List<String> getData = new ArrayList<>(imgAdapter.getData());
                    //如果有“＋”需要删除
                    try {
                        // Trimming keeps viewer indexes equal to grid positions: grid [a, b, ""]
                        // becomes [a, b], and tapping b opens the viewer at index 1.
                        if (getData.size() > 1) {
                            if (TextUtils.isEmpty(getData.get(getData.size() - 1) + "")) {
                                getData.remove(getData.size() - 1);
                            }
                        }
                        new XPopup.Builder(view.getContext())
                                .asImageViewer(view.findViewById(R.id.fiv), position, getData, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // Points the viewer's source view at the grid cell for the
                                        // page now shown, using the same position in the grid.
                                        popupView.updateSrcView((ImageView) imgAdapter.getViewByPosition(position, R.id.fiv));
                                    }
                                }, new SmartGlideImageLoader()).show();
                    } catch (Exception e) {

                    }
                }
            }
        });
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon acts; other child clicks are ignored.
                if (view.getId() == R.id.iv_del) {
                    deleteTouSuImage(position);
                }
            }
        });
    }

    /**
     * Rebuilds the paths from tousuMedia, preferring the compressed file when one exists, then
     * appends an empty add slot while fewer than four photos are picked. Two picks give [p1, p2,
     * ""], and four give no slot.
     */
    public void refreshTouSuImage() {
        tousuImage.clear();
        for (int i = 0; i < tousuMedia.size(); i++) {
            if (!TextUtils.isEmpty(tousuMedia.get(i).getCompressPath())) {
                tousuImage.add(tousuMedia.get(i).getCompressPath());
            } else {
                tousuImage.add(tousuMedia.get(i).getPath());
            }
        }
        List<String> imgS = new ArrayList<>();
        imgS.addAll(tousuImage);
        if (imgS.size() < 4) {
            imgS.add("");
        }
        imgAdapter.setNewData(imgS);

    }

    public void deleteTouSuImage(int position) {
        //后面加上一个加号可以添加
        if (position < tousuMedia.size()) {
            tousuMedia.remove(position);
        }
        refreshTouSuImage();
    }

    private ImageTouSuAdapter imgAdapter;

    /**
     * Called for each bind; every listener set here captures this bind's message and customData,
     * replacing the previous bind's listeners.
     */
    @Override
    public void onBind(ItemMessage<CommentReceiveBean> message) {
        super.onBind(message);
        // Resets the image grid from the holder's own picks, cleared when the holder binds another
        // message, before the message data is applied.
        if (!TextUtils.equals(boundId, message.getId())) {
            tousuMedia.clear();
            boundId = message.getId();
        }
        // Runs even when the id is unchanged, so the grid always reflects tousuMedia.
        refreshTouSuImage();
        CommentReceiveBean customData = message.customData;
        if (customData != null) {
            postion_name.setText(customData.m);
            if (viewModel != null && viewModel.driverRatingBeans != null) {
                LogUtils.e(viewModel.driverRatingBeans);
            }
            // Writes the new score into customData.start, so the message object itself keeps the
            // score across rebinds.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float is truncated, so 3.5 stars is stored as 3. The tag list is then
                    // swapped for that star's set; the config's tags are shared, so the old score's
                    // choices are cleared on them.
                    if ((int) rating != customData.start) {
                        for (DriverRatingBean.StaraBean tag : adapter.getData()) tag.setT(0);
                    }
                    customData.start = (int) rating;
                    setSetPingfen(tvTips, customData.start);
                    adapter.setNewData(getStarList(customData.start));
                }
            });
            // Checks run in order: first a score above zero, then at least one selected tag.
            // Selected keys are joined with commas, so keys 3 and 7 give "3,7", which is sent with
            // the score as text such as "4".
            tvEva.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customData.start <= 0) {
                        ToastUtils.showShort("请选择评分！");
                        return;
                    }
                    String resultGrade = "";
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        DriverRatingBean.StaraBean staraBean = adapter.getData().get(i);
                        if (staraBean.getT() == 1) {
                            if (!TextUtils.isEmpty(resultGrade)) {
                                resultGrade += ",";
                            }
                            resultGrade += (staraBean.getKey());
                        }
                    }
                    if (TextUtils.isEmpty(resultGrade)) {
                        ToastUtils.showShort("请选择评价标签");
                        return;
                    }

                    //提交评价
                    viewModel.commitCommentWithOrder(customData.start + "", resultGrade, message);
                }
            });
            // A t of 1 makes the card read-only: the bar becomes an indicator, tag taps are
            // blocked, submit is disabled, and the tags come from customData.p.tAPS instead of the
            // config.
            if (customData.t == 1) {
                ratingBar.setIsIndicator(true);
                listener.canChange = false;
                tvEva.setEnabled(false);
                // setRating can fire the listener set above, which loads the config tags for that
                // score; setting tAPS afterwards keeps the message's own tags on screen.
                ratingBar.setRating(customData.start);
                setSetPingfen(tvTips, customData.start);
                adapter.setNewData(customData.p.tAPS);
            } else {
                // Both branches set every state explicitly because a reused holder may still carry
                // the locked state of another message.
                ratingBar.setIsIndicator(false);
                tvEva.setEnabled(true);
                listener.canChange = true;
                ratingBar.setRating(customData.start);
                setSetPingfen(tvTips, customData.start);
                adapter.setNewData(getStarList(customData.start));
            }
        } else {//iten 数据模拟
            // Without customData both bars only update their prompt text, and six generated tags
            // fill both lists. The two lists are separate but share the same bean objects, so a
            // toggle in one changes the other's data too.
            postion_name.setText("本次评价");
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    setSetPingfen(tvTips, (int) rating);
                }
            });
            ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    setSetPingfen(tvTips2, (int) rating);
                }
            });
            List<DriverRatingBean.StaraBean> staraBeans = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                DriverRatingBean.StaraBean staraBean = new DriverRatingBean.StaraBean();
                staraBean.setValue("测试呀" + i);
                staraBeans.add(staraBean);
            }
            adapter.setNewData(staraBeans);
            adapter2.setNewData(new ArrayList<>(staraBeans));
        }
    }

    // 根据星级显示对应的提示文字和颜色
    public void setSetPingfen(TextView textView, int start) {
        // Only 0 shows the grey prompt; 1 to 5 each get their own yellow text, and any other value
        // falls back to the default prompt in yellow.
        if (start == 0) {
            textView.setText("您的评价会让我们做得更好");
            textView.setTextColor(Utils.getApp().getResources().getColor(R.color.color_c0c0c0));
        } else {
            textView.setTextColor(Utils.getApp().getResources().getColor(R.color.text_yellow));
            if (start == 1) {
                textView.setText("非常不满意，体验非常差");
            } else if (start == 2) {
                textView.setText("不满意，比较差");
            } else if (start == 3) {
                textView.setText("体验一般，还需改善");
            } else if (start == 4) {
                textView.setText("比较满意，可以优化");
            } else if (start == 5) {
                textView.setText("非常满意，无可挑剔");
            } else {
                textView.setText("您的评价会让我们做得更好");
            }
        }
    }

    // 取对应星级的评价标签，没有则返回空列表
    public List<DriverRatingBean.StaraBean> getStarList(int start) {
        // Returns the config's own list, not a copy, which is why tag toggles stay on
        // viewModel.driverRatingBeans. The first entry whose star matches wins, so for score 4
        // that is the first bean with getStar() of 4.
        List<DriverRatingBean> list = viewModel.driverRatingBeans;
        for (int i = 0; i < list.size(); i++) {
            DriverRatingBean bean = list.get(i);
            if (bean.getStar() == start) {
                return bean.getStara();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Draws each tag green with white text when its t is 1, and grey otherwise.
     */
    class EvaAdapter extends BaseAdapter<DriverRatingBean.StaraBean> {

        public EvaAdapter() {
            super(R.layout.item_chat_eva);
        }

        @Override
        protected void convert(IViewHolder holder, DriverRatingBean.StaraBean item) {
            TextView textView = (TextView) holder.getView(R.id.tvItemChatEva);
            textView.setText(item.getValue());
            if (item.getT() == 1) {
                textView.setBackgroundResource(R.drawable.shape_green_real);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.shape_gray_real);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));
            }
        }
    }

    /**
     * Flips a tag's t between 0 and 1 and redraws only that row, so any t other than 1 becomes 1.
     * It acts on the adapter it was built with, not the one passed to onItemClick.
     */
    class MyClickListener implements BaseQuickAdapter.OnItemClickListener {
        public boolean canChange = true;
        EvaAdapter adapter;

        public MyClickListener(EvaAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // canChange is set false by onBind for read-only cards and back to true otherwise.
            if (!canChange) return;
            DriverRatingBean.StaraBean staraBean = this.adapter.getItem(position);
            if (staraBean.getT() == 1) staraBean.setT(0);
            else staraBean.setT(1);
            this.adapter.notifyItemChanged(position);
        }
    }
}
