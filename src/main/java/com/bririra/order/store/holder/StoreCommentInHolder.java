/*
 * Renders a rating card inside an order chat: a star bar, a hint line that follows the score, a
 * grid of tags that depends on the score, and a grid of up to four picked images. onBind fills the
 * views for the bound message and installs listeners that capture that message's
 * CommentReceiveBean, so star changes write the whole-star score into it and swap in the tags
 * configured for that score in StoreViewmodel.driverRatingBeans. Tapping a tag flips its t flag
 * between 0 and 1 unless the card is read-only, and submitting joins the keys of tags with t equal
 * to 1 and hands score, keys and message to the view model. initView must run before onBind, since
 * onBind uses the adapters and the listener it creates.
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

/**
 * <pre>
 *     desc: 评分框
 * </pre>
 */
public class StoreCommentInHolder extends CustomViewHolder<CommentReceiveBean> {

    private TextView postion_name;
    private RatingBar ratingBar;
    private TextView tvEva;
    /**
     * Kept as a field so onBind can switch tag toggling off for a submitted rating and back on for
     * an editable one.
     */
    private MyClickListener listener;
    private TextView tvTips;
    private RecyclerView rvEva;
    /**
     * Shows the tag chips; its data is either a config list from getStarList or the bean's stored
     * p.tAPS list.
     */
    EvaAdapter adapter;
    private ImageTouSuAdapter imgAdapter;
    StoreViewmodel viewModel;
    /**
     * Images picked for the bound message, in picker order; the picker is reopened with this list
     * preselected and its result replaces it.
     */
    List<LocalMedia> tousuMedia = new ArrayList<>();
    /**
     * Derived from tousuMedia by refreshTouSuImage: one path per pick, the compressed path when
     * there is one and the original path otherwise.
     */
    List<String> tousuImage = new ArrayList<>();
    private EditText editText;
    /**
     * Id of the message whose picks tousuMedia holds; onBind compares it to tell a rebind of the
     * same message from a holder reused for another one.
     */
    private String boundId;

    public StoreCommentInHolder(View itemView, Object viewModel) {
        super(itemView, viewModel);
        this.viewModel = (StoreViewmodel) viewModel;
    }

    @Override
    public void onBind(ItemMessage<CommentReceiveBean> data) {
        super.onBind(data);
        // Rebuilds the image grid from tousuMedia, which is cleared when the holder binds another message,
        // so it always ends with the empty add slot when fewer than four images are picked.
        if (!TextUtils.equals(boundId, data.getId())) {
            tousuMedia.clear();
            boundId = data.getId();
        }
        refreshTouSuImage();
        CommentReceiveBean customData = data.customData;
        if (customData != null) {
            postion_name.setText(customData.m);
            if (viewModel != null && viewModel.driverRatingBeans != null) {
                LogUtils.e(viewModel.driverRatingBeans);
            }
            // The listener is replaced on every bind so it captures this message's customData, and
            // a reused holder writes scores into the bean it now shows.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Fractional ratings are truncated, for example 3.5 becomes 3. The config's
                    // tags are shared, so the old score's choices are cleared on them.
                    if ((int) rating != customData.start) {
                        for (DriverRatingBean.StaraBean tag : adapter.getData()) tag.setT(0);
                    }
                    // Stores the score, then updates the hint and loads the tags configured for
                    // it, e.g. 4 shows the list of the config entry whose star is 4, or an empty
                    // grid if none matches.
                    customData.start = (int) rating;
                    setSetPingfen(tvTips, customData.start);
                    adapter.setNewData(getStarList(customData.start));
                }
            });

            tvEva.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A score of 0 means no star was chosen yet; submitting needs both a score and
                    // at least one selected tag.
                    if (customData.start <= 0) {
                        ToastUtils.showShort("请选择评分！");
                    } else {
                        // Joins the keys of the selected tags in display order, e.g. tags with
                        // keys k1, k2, k3 where the first and third are selected give "k1,k3".
                        String key = "";
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            DriverRatingBean.StaraBean staraBean = adapter.getData().get(i);
                            if (staraBean.getT() == 1) {
                                if (!TextUtils.isEmpty(key)) {
                                    key += ",";
                                }
                                key += staraBean.getKey();
                            }
                        }
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showShort("请选择评价标签");
                            return;
                        }
                        // The score goes to the view model as a string, e.g. 4 becomes "4",
                        // together with the key string and the bound message.
                        viewModel.commitCommentWithOrder(customData.start + "", key, data);
                    }
                }
            });
            // t equal to 1 marks a rating that was already submitted: the bar becomes an
            // indicator, tag taps are ignored, submit is disabled and the stored tags in p.tAPS
            // are shown instead of the config list.
            if (customData.t == 1) {
                ratingBar.setIsIndicator(true);
                listener.canChange = false;
                tvEva.setEnabled(false);
                ratingBar.setRating(customData.start);
                setSetPingfen(tvTips, customData.start);
                adapter.setNewData(customData.p.tAPS);
            } else {
                // Both branches set the bar, the listener flag and the button because the holder
                // is reused across messages and would otherwise keep the previous message's mode.
                ratingBar.setIsIndicator(false);
                tvEva.setEnabled(true);
                listener.canChange = true;
                ratingBar.setRating(customData.start);
                setSetPingfen(tvTips, customData.start);
                adapter.setNewData(getStarList(customData.start));
            }
        } else {
            // Without customData the card shows a generic title, a hint that follows the bar and
            // six placeholder tags; the score is not stored anywhere in this branch.
            postion_name.setText("本次评价");
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    setSetPingfen(tvTips, (int) rating);
                }
            });
            List<DriverRatingBean.StaraBean> starList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                DriverRatingBean.StaraBean staraBean = new DriverRatingBean.StaraBean();
                staraBean.setValue("测试呀" + i);
                starList.add(staraBean);
            }
            adapter.setNewData(starList);
        }
    }

    /**
     * Maps a whole-star score to the hint text and colour: 0 gives the grey prompt, 1 to 5 each
     * give their own sentence in yellow, and any other value, e.g. 6 or -1, gives the prompt text
     * in yellow.
     */
    public void setSetPingfen(TextView tvPingCont, int score) {
        if (score == 0) {
            tvPingCont.setText("您的评价会让我们做得更好");
            tvPingCont.setTextColor(Utils.getApp().getResources().getColor(R.color.color_c0c0c0));
            return;
        }
        tvPingCont.setTextColor(Utils.getApp().getResources().getColor(R.color.text_yellow));
        if (score == 1) {
            tvPingCont.setText("非常不满意，体验非常差");
        } else if (score == 2) {
            tvPingCont.setText("不满意，比较差");
        } else if (score == 3) {
            tvPingCont.setText("体验一般，还需改善");
        } else if (score == 4) {
            tvPingCont.setText("比较满意，可以优化");
        } else if (score == 5) {
            tvPingCont.setText("非常满意，无可挑剔");
        } else {
            tvPingCont.setText("您的评价会让我们做得更好");
        }
    }

    @Override
    public void initView(View itemView) {
        postion_name = itemView.findViewById(R.id.postion_name);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        tvEva = (TextView) itemView.findViewById(R.id.tvItemChatEva);
        tvTips = (TextView) itemView.findViewById(R.id.tvItemChatStar);
        rvEva = (RecyclerView) itemView.findViewById(R.id.rvItemChatEva);
        // The tag adapter and its click listener are created once per holder; onBind only swaps
        // their data and the canChange flag.
        adapter = new EvaAdapter();
        adapter.bindToRecyclerView(rvEva);
        listener = new MyClickListener();
        adapter.setOnItemClickListener(listener);
        RecyclerView rvItemChatImg = itemView.findViewById(R.id.rvItemChatImg);
        editText = itemView.findViewById(R.id.tv_tousu_yuanyin);
        // Four columns fit the maximum of four images on one row.
        rvItemChatImg.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        imgAdapter = new ImageTouSuAdapter(rvItemChatImg.getContext(), R.layout.item_tousu_image, true);
        imgAdapter.bindToRecyclerView(rvItemChatImg);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = imgAdapter.getItem(position);
                // An empty item is the add slot appended by refreshTouSuImage, so tapping it opens
                // the picker; any other item is a picked image and opens the preview.
                if (TextUtils.isEmpty(item)) {
                    // The context is cast to Activity, so the grid must sit in an Activity
                    // context. At most four images can be chosen, the current picks are
                    // preselected and results pass through YLCompressEngine.
                    PictureSelector.create((Activity) rvItemChatImg.getContext())
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(4)
                            .setSelectedData(tousuMedia)
                            .isDisplayCamera(true)
                            .setCompressEngine(new YLCompressEngine(100))
                            .setSelectionMode(2)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // The picker returns the whole selection, so it replaces the
                                    // old picks rather than adding to them.
                                    tousuMedia.clear();
                                    tousuMedia.addAll(result);
                                    refreshTouSuImage();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    List<String> mutableList = new ArrayList<>(imgAdapter.getData());
                    try {
                        // drop the trailing empty "add" slot before previewing
                        if (mutableList.size() > 1 && TextUtils.isEmpty("" + mutableList.get(mutableList.size() - 1))) {
                            mutableList.remove(mutableList.size() - 1);
                        }
                        // The viewer opens at the tapped position over the picked paths only.
                        new XPopup.Builder(view.getContext())
                                .asImageViewer(((ImageView) view.findViewById(R.id.fiv)), position, mutableList, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // Points the viewer at the grid cell of the image now
                                        // shown, so closing it returns to the matching thumbnail.
                                        popupView.updateSrcView(((ImageView) imgAdapter.getViewByPosition(position, R.id.fiv)));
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
                if (view.getId() == R.id.iv_del) {
                    deleteTouSuImage(position);
                }
            }
        });
    }

    /**
     * Rebuilds tousuImage and the grid from tousuMedia; with two picks the grid gets path1, path2
     * and an empty slot, and with four picks it gets the four paths and no slot.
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
        List<String> mutableList = new ArrayList<>();
        mutableList.addAll(tousuImage);
        if (mutableList.size() < 4) {
            mutableList.add("");
        }
        imgAdapter.setNewData(mutableList);
    }

    /**
     * A position at or past the size of tousuMedia, such as the add slot at index 2 after two
     * picks, removes nothing but the grid is still rebuilt.
     */
    public void deleteTouSuImage(int position) {
        if (position < tousuMedia.size()) {
            tousuMedia.remove(position);
        }
        refreshTouSuImage();
    }

    /**
     * Returns the tag list of the first config entry whose star equals the score, or a new empty
     * list when none matches. It reads driverRatingBeans without a null check, so the config must
     * be loaded first, and it returns the config's own list object, so tag toggles write into the
     * view model's data.
     */
    public List<DriverRatingBean.StaraBean> getStarList(int star) {
        List<DriverRatingBean> driverRatingBeans = viewModel.driverRatingBeans;
        for (int i = 0; i < driverRatingBeans.size(); i++) {
            DriverRatingBean driverRatingBean = driverRatingBeans.get(i);
            if (driverRatingBean.getStar() == star) {
                return driverRatingBean.getStara();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Flips a tag's t flag between 0 and 1 and redraws only that chip; while canChange is false
     * taps do nothing.
     */
    class MyClickListener implements BaseQuickAdapter.OnItemClickListener {
        public boolean canChange = true;

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (!canChange) {
                return;
            }
            DriverRatingBean.StaraBean t = StoreCommentInHolder.this.adapter.getItem(position);
            if (t.getT() == 1) {
                t.setT(0);
            } else {
                t.setT(1);
            }
            StoreCommentInHolder.this.adapter.notifyItemChanged(position);
        }
    }

    class EvaAdapter extends BaseAdapter<DriverRatingBean.StaraBean> {

        public EvaAdapter() {
            super(R.layout.item_chat_eva);
        }

        @Override
        protected void convert(IViewHolder iViewHolder, DriverRatingBean.StaraBean t) {
            TextView tvEva = iViewHolder.getView(R.id.tvItemChatEva);
            tvEva.setText(t.getValue());
            if (t.getT() == 1) {
                tvEva.setBackgroundResource(R.drawable.shape_green_real);
                tvEva.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tvEva.setBackgroundResource(R.drawable.shape_gray_real);
                tvEva.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));
            }
        }
    }
}
